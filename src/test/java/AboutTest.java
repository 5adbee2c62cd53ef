/*
 * Drives the suite from the main menu into the legal menu, opens the disclaimer and the company
 * page, checks the first and last wrapped lines read from the canvas's text field, and checks that
 * Back returns to the legal menu.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Job 7: the disclaimer with the descriptor's version, and the company page. */
class AboutTest {
	@Test
	void disclaimerAndCompanyPages() throws Exception {
		Phone phone = Phone.startInEnglish();
		// Three steps down select About, the fourth main-menu item.
		phone.press(Phone.DOWN, 3);
		phone.press(Phone.FIRE);
		phone.await(Phone.LEGAL, 2);
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_DOSE, 2);
		String[] lines = (String[]) Phone.field("textLines");
		assertEquals("Disclaimer", lines[0]);
		assertEquals("v2.0", lines[lines.length - 1]);
		phone.press(Phone.RIGHT_SOFT);
		assertEquals(Phone.LEGAL, phone.state());

		phone.press(Phone.DOWN);
		phone.press(Phone.FIRE);
		phone.await(Phone.COMPANY_TEXT, 2);
		lines = (String[]) Phone.field("textLines");
		assertEquals("Brightpath", lines[0]);
		assertEquals("www.brightpath.example", lines[2]);
		phone.press(Phone.RIGHT_SOFT);
		assertEquals(Phone.LEGAL, phone.state());
		// From the company item, two steps down reach an item that returns to the main menu.
		phone.press(Phone.DOWN, 2);
		phone.press(Phone.FIRE);
		assertEquals(Phone.MAIN_MENU, phone.state());
	}
}
