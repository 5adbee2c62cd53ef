import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 1: the splash, then the language menu on a first start. */
class StartTest {
	@Test
	void splashGivesWayToTheLanguageMenu() throws Exception {
		Phone phone = Phone.start();
		// /splashdev.png in the middle of the screen, nothing yet at the bottom
		Phone.until("the splash", 10, () -> (phone.screen().getRGB(88, 104) & 0xffffff) == 0x16B2EF);
		long shown = System.currentTimeMillis();
		assertEquals(0xffffff, phone.screen().getRGB(88, 200) & 0xffffff);
		// /imgSplash.png at the bottom, about 2 s later
		Phone.until("the second image", 10, () -> (phone.screen().getRGB(88, 200) & 0xffffff) == 0x404040);
		long second = System.currentTimeMillis() - shown;
		// Over 1 s is a loose lower bound on a gap of about 2 s.
		assertTrue(second > 1000, "the second image came " + second + " ms after the first");
		long waited = phone.await(Phone.LANGUAGE, 5);
		// The language menu comes more than 300 ms after the second image.
		assertTrue(waited > 300, "the language menu came " + waited + " ms after the second image");
	}
}
