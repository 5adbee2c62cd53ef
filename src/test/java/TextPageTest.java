import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/** The text page's scrolling: it stops at the first line and at the last page. */
class TextPageTest {
	private static int scrollLine() throws Exception {
		return ((Integer) Phone.field("scrollLine")).intValue();
	}

	@Test
	void scrollingStopsAtBothEnds() throws Exception {
		Phone phone = Phone.startInEnglish();
		phone.press(Phone.DOWN);
		phone.press(Phone.FIRE);
		phone.press(Phone.FIRE);
		phone.await(Phone.XRAY_TEXT, 2);
		int lines = ((String[]) Phone.field("textLines")).length;
		int visible = ((Integer) Phone.field("visibleLines")).intValue();
		// UP on the first line does not scroll.
		phone.press(Phone.UP);
		assertEquals(0, scrollLine());
		phone.press(Phone.DOWN, 2);
		// A delta of 1 accepts a scroll line from 1 to 3.
		assertEquals(2, scrollLine(), 1);
		// Presses two past the end; with 30 lines and 8 visible, for example, scrolling stops at
		// 22.
		phone.press(Phone.DOWN, lines - visible + 2);
		assertEquals(lines - visible, scrollLine());
		phone.press(Phone.UP, lines - visible + 2);
		assertEquals(0, scrollLine());

		// a text shorter than the page does not scroll
		Object canvas = Phone.canvas();
		Field text = canvas.getClass().getDeclaredField("textLines");
		text.setAccessible(true);
		// Both lines fit on one page, so DOWN keeps the first line at the top.
		text.set(canvas, new String[] {"one", "two"});
		phone.press(Phone.DOWN, 3);
		assertEquals(0, scrollLine());
	}
}
