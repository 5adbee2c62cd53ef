import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 1: the splash, then the language menu on a first start. */
class StartTest {
	@Test
	void splashGivesWayToTheLanguageMenu() throws Exception {
		Phone phone = Phone.start();
		phone.await(Phone.SPLASH, 5);
		Thread.sleep(1000);
		// /splashdev.png in the middle of the screen, nothing yet at the bottom
		assertEquals(0x16B2EF, phone.screen().getRGB(88, 104) & 0xffffff);
		assertEquals(0xffffff, phone.screen().getRGB(88, 200) & 0xffffff);
		Thread.sleep(2000);
		// /imgSplash.png at the bottom
		assertEquals(0x404040, phone.screen().getRGB(88, 200) & 0xffffff);
		long waited = phone.await(Phone.LANGUAGE, 5);
		assertTrue(waited > 300, "the language menu came " + waited + " ms after the second image");
	}
}
