import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 5: the female and male body scans pan through their stops and back to the main menu. */
class BodyScanTest {
	/** From the main menu, takes Start scan > Body Scanner and the gender menu item. */
	private static void choose(Phone phone, int item) throws Exception {
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_MENU, 2);
		// The second item of the scan menu is Body Scanner, which opens the gender menu.
		phone.press(Phone.DOWN);
		phone.press(Phone.FIRE);
		phone.await(Phone.SKULL_MENU, 2);
		phone.press(Phone.DOWN, item);
		phone.press(Phone.FIRE);
	}

	/**
	 * Runs the body scan of the gender menu item and returns the offsets it paused at: the odd
	 * phases are the pauses, each about 800 ms.
	 */
	private static List<Integer> scan(Phone phone, int item) throws Exception {
		choose(phone, item);
		phone.await(Phone.SKULL_SCANNER, 2);
		List<Integer> stops = new ArrayList<Integer>();
		int pause = 0;
		// A 60 s cap ends the polling if the scan never leaves; the await below then fails.
		long end = System.currentTimeMillis() + 60000;
		while (phone.state() == Phone.SKULL_SCANNER && System.currentTimeMillis() < end) {
			int phase = ((Integer) Phone.field("phase")).intValue();
			// Polling every 20 ms sees each pause many times, but only a new odd phase is
			// recorded, so each pause gives one offset.
			if (phase % 2 == 1 && phase != pause) {
				pause = phase;
				stops.add((Integer) Phone.field("scanOffset"));
			}
			Thread.sleep(20);
		}
		phone.await(Phone.MAIN_MENU, 1);
		return stops;
	}

	@Test
	void femaleAndMaleScansPauseAtTheirStops() throws Exception {
		Phone phone = Phone.startInEnglish();
		// 720 px images on the 176 px screen: width - 220, width - 440, then 88 or 132
		assertEquals("[500, 280, 88, 280, 500]", scan(phone, 0).toString());
		assertEquals("[500, 280, 132, 280, 500]", scan(phone, 1).toString());

		// Back during the scan returns at once; the Back item of the gender menu goes to the scan menu
		choose(phone, 0);
		phone.await(Phone.SKULL_SCANNER, 2);
		// Back may take up to three presses when one lands inside an update.
		phone.back(Phone.SKULL_SCANNER);
		assertEquals(Phone.MAIN_MENU, phone.state());
		choose(phone, 2);
		assertEquals(Phone.XRAY_MENU, phone.state());
	}
}
