import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/** Job 6: the two instruction pages, with a red title, wrapped text and a scroll bar. */
class InstructionsTest {
	@Test
	void instructionPagesShowAndGoBack() throws Exception {
		Phone phone = Phone.startInEnglish();
		// Instructions is the second main menu item, and its first page is the X-ray one.
		phone.press(Phone.DOWN);
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_INSTRUCTIONS, 2);
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_TEXT, 2);
		BufferedImage screen = phone.screen();
		// the title line in red, the text below it in white, the scroll bar at the right
		assertTrue(Phone.count(screen, 0xff0000, 5, 62, 150, 15) > 20);
		// No white in the title's rectangle, so the whole title line is red.
		assertEquals(0, Phone.count(screen, 0xffffff, 5, 62, 150, 15));
		assertTrue(Phone.count(screen, 0xffffff, 5, 90, 150, 80) > 200);
		assertTrue(Phone.count(screen, 0xffffff, 166, 61, 5, 100) > 100);
		String[] lines = (String[]) Phone.field("textLines");
		assertEquals("X-Ray Scanner", lines[0]);
		// The font was loaded by the MIDlet's class loader, so its stringWidth is reached through
		// reflection.
		Object font = Phone.field("smallFont");
		Method width = font.getClass().getMethod("stringWidth", String.class);
		for (String line : lines) {
			// Every wrapped line must fit in 156 px.
			assertTrue(((Integer) width.invoke(font, line)).intValue() <= 156, line);
		}
		phone.press(Phone.RIGHT_SOFT);
		assertEquals(Phone.XRAY_INSTRUCTIONS, phone.state());

		// The second page of the instructions menu is the body scanner's.
		phone.press(Phone.DOWN);
		phone.press(Phone.FIRE);
		phone.await(Phone.SKULL_TEXT, 2);
		assertEquals("Full Body Scanner", ((String[]) Phone.field("textLines"))[0]);
		phone.press(Phone.RIGHT_SOFT);
		assertEquals(Phone.XRAY_INSTRUCTIONS, phone.state());
	}
}
