import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/**
 * Job 11: a looping player for the pan, a new one at the heart and another after it. With no
 * audio device here MicroEmulator's MIDI player cannot open a line, so which file it holds cannot
 * be heard or read; the scan must go on all the same.
 */
class SoundTest {
	/** Waits for the scan phase, then returns the canvas's player after checking that it loops. */
	private static Object playerOf(int phase) throws Exception {
		for (int i = 0; i < 200 && ((Integer) Phone.field("phase")).intValue() != phase; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
		Object player = Phone.field("player");
		Field loops = player.getClass().getDeclaredField("iLoopCount");
		loops.setAccessible(true);
		assertEquals(-1, loops.getInt(player));
		return player;
	}

	@Test
	void scanAndHeartbeatPlayersLoopInTurn() throws Exception {
		Phone phone = Phone.startInEnglish();
		phone.press(Phone.FIRE);
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_SCANNER, 2);
		Object scan = playerOf(0);
		Object heartbeat = playerOf(1);
		assertNotSame(scan, heartbeat);
		assertNotSame(heartbeat, playerOf(2));
		phone.await(Phone.MAIN_MENU, 5);
		assertNull(Phone.field("player"));
	}
}
