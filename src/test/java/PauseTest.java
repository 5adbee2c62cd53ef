import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

/** Job 10: pausing during a scan stops the sound and leaves for the main menu; startApp resumes. */
class PauseTest {
	@Test
	void pauseLeavesTheScanAndStartResumes() throws Exception {
		Phone phone = Phone.startInEnglish();
		// Runs twice, so that a pause after a startApp resume is handled the same way.
		for (int i = 0; i < 2; i++) {
			phone.press(Phone.FIRE);
			phone.press(Phone.FIRE);
			phone.await(Phone.XRAY_SCANNER, 2);
			// pause while the scan sound plays: one loop after the one that made its player
			Phone.until("the scan sound", 10, () -> Phone.field("player") != null);
			phone.awaitLoops(1);
			MIDletBridge.getMIDletAccess().pauseApp();
			phone.await(Phone.MAIN_MENU, 5);
			assertNull(Phone.field("player"));
			MIDletBridge.getMIDletAccess().startApp();
		}
		// a pause while the scan makes its player leaves the scan after that update, with no sound
		phone.press(Phone.FIRE);
		phone.press(Phone.FIRE);
		// Pauses while the canvas thread is still inside createPlayer, before the player is set.
		phone.awaitInside("createPlayer");
		MIDletBridge.getMIDletAccess().pauseApp();
		phone.await(Phone.MAIN_MENU, 5);
		// Two more loops give a player made late the time to appear; none may remain.
		phone.awaitLoops(2);
		assertNull(Phone.field("player"));
	}
}
