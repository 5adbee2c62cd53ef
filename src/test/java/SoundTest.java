import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/**
 * Job 11: a looping player for the pan, a new one at the heart and another after it. With no
 * audio device here MicroEmulator's MIDI player cannot open a line, so which file it holds cannot
 * be heard or read; the scan must go on all the same.
 */
class SoundTest {
	/**
	 * Waits for a player other than the one before, made in this scan phase or a later one and set
	 * to loop (-1); the canvas makes it slowly, since MicroEmulator looks for a MIDI device first.
	 */
	private static Object playerAfter(Object before, int phase) throws Exception {
		// A one-element array, since the lambda cannot assign a local.
		Object[] found = new Object[1];
		Phone.until("a new looping player in phase " + phase, 10, () -> {
			Object player = Phone.field("player");
			if (player == null || player == before
					|| ((Integer) Phone.field("phase")).intValue() < phase) {
				return Boolean.FALSE;
			}
			Field loops = player.getClass().getDeclaredField("iLoopCount");
			loops.setAccessible(true);
			// The player is kept even before it loops; the check repeats until iLoopCount is -1,
			// looping without end.
			found[0] = player;
			return Boolean.valueOf(loops.getInt(player) == -1);
		});
		return found[0];
	}

	@Test
	void scanAndHeartbeatPlayersLoopInTurn() throws Exception {
		Phone phone = Phone.startInEnglish();
		phone.press(Phone.FIRE);
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_SCANNER, 2);
		Object scan = playerAfter(null, 0);
		Object heartbeat = playerAfter(scan, 1);
		playerAfter(heartbeat, 2);
		phone.await(Phone.MAIN_MENU, 10);
		// Once the scan is over, the player field is cleared.
		assertNull(Phone.field("player"));
	}
}
