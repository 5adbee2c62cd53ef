import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 3: the main menu's items, and a selection that stops at both ends. */
class MainMenuTest {
	/** The buttons down the left of the screen: true for the selected (red) one. */
	private static List<Boolean> buttons(BufferedImage screen) {
		// Scans column x = 30 over all 208 rows; a button counts once, at the row where its colour
		// begins.
		List<Boolean> buttons = new ArrayList<Boolean>();
		int last = 0;
		for (int y = 0; y < 208; y++) {
			int rgb = screen.getRGB(30, y) & 0xffffff;
			// Blue 0x16B2EF is an unselected button and red 0xC00000 the selected one; other
			// colours are ignored.
			if (rgb != last && (rgb == 0x16B2EF || rgb == 0xC00000)) {
				buttons.add(Boolean.valueOf(rgb == 0xC00000));
			}
			last = rgb;
		}
		return buttons;
	}

	@Test
	void selectionMovesAndStopsAtBothEnds() throws Exception {
		Phone phone = Phone.startInEnglish();
		String[] items = (String[]) Phone.field("menuItems");
		assertEquals("Start scan,Instructions,Language,About,Exit", String.join(",", items));
		assertEquals("[true, false, false, false, false]", buttons(phone.screen()).toString());
		// UP on the first item leaves the selection where it is.
		phone.press(Phone.UP);
		assertEquals("[true, false, false, false, false]", buttons(phone.screen()).toString());
		phone.press(Phone.DOWN, 2);
		assertEquals("[false, false, true, false, false]", buttons(phone.screen()).toString());
		// Four presses from the third item try to go two past Exit; the selection stays on Exit
		// and no item is taken.
		phone.press(Phone.DOWN, 4);
		assertEquals("[false, false, false, false, true]", buttons(phone.screen()).toString());
		assertEquals(Phone.MAIN_MENU, phone.state());
	}
}
