import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Job 4: the X-ray scan runs through the preparing text and the beating heart to the main menu. */
class XrayScanTest {
	@Test
	void scanRunsToTheHeartAndBack() throws Exception {
		Phone phone = Phone.startInEnglish();
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_MENU, 2);
		phone.press(Phone.FIRE);
		long start = System.currentTimeMillis();
		phone.await(Phone.XRAY_SCANNER, 2);

		long firstScan = 0;
		boolean preparingShown = false;
		Set<Integer> heartSizes = new HashSet<Integer>();
		// A 40 s cap ends the polling if the scan never leaves.
		while (phone.state() == Phone.XRAY_SCANNER && System.currentTimeMillis() - start < 40000) {
			BufferedImage screen = phone.screen();
			// Pixels of 0x305070 in the top 188 rows mark the scan image.
			int scan = Phone.count(screen, 0x305070, 0, 0, 176, 188);
			if (scan == 0) {
				// White on the screen before the scan image shows the preparing text.
				preparingShown |= Phone.count(screen, 0xffffff, 0, 0, 176, 188) > 100;
			} else if (firstScan == 0) {
				firstScan = System.currentTimeMillis() - start;
			}
			// The red pixel count is the heart's size, so two different counts show it beating.
			int heart = Phone.count(screen, 0xff0000, 0, 0, 176, 188);
			if (heart > 0) {
				heartSizes.add(Integer.valueOf(heart));
			}
			Thread.sleep(40);
		}
		long total = System.currentTimeMillis() - start;
		phone.await(Phone.MAIN_MENU, 1);
		assertTrue(preparingShown, "the preparing text flashed");
		// about 4 s, and later where the canvas is slow to make the scan sound's player
		assertTrue(firstScan > 3500 && firstScan < 8000, "the scan image came after " + firstScan + " ms");
		assertTrue(heartSizes.size() >= 2, "the heart beat: " + heartSizes);
		// The scan runs more than 4 s after its image first shows.
		assertTrue(total > firstScan + 4000, "the scan took " + total + " ms");

		// Back during the scan returns at once
		phone.press(Phone.FIRE);
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_SCANNER, 2);
		phone.back(Phone.XRAY_SCANNER);
		assertEquals(Phone.MAIN_MENU, phone.state());
	}
}
