import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 9: Exit ends the canvas loop and the MIDlet. */
class ExitTest {
	@Test
	void exitEndsTheMidlet() throws Exception {
		Phone phone = Phone.startInEnglish();
		// Before Exit, the current MIDlet is the suite's own MainMidlet.
		assertEquals("MainMidlet", Phone.midlet().getClass().getName());
		// Exit is the last of the five main menu items, four presses below Start scan.
		phone.press(Phone.DOWN, 4);
		phone.press(Phone.FIRE);
		assertTrue(phone.canvasEnded());
		// notifyDestroyed hands the screen back to MicroEmulator's launcher
		assertEquals("Launcher", Phone.midlet().getClass().getSimpleName());
	}
}
