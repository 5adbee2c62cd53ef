import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules under the jobs: Font.BitmapFont's wrapping and bold ranges, and XRayCanvas.mapKey.
 * The MIDlet is ended first, so that its painting does not share the font's Graphics.
 */
class RulesTest {
	private static Object canvas;
	private static Object font;

	@BeforeAll
	static void startAndExit() throws Exception {
		Phone phone = Phone.startInEnglish();
		canvas = Phone.canvas();
		font = Phone.field("smallFont");
		// Exits so that the canvas stops painting before the tests draw with the font.
		phone.press(Phone.DOWN, 4);
		phone.press(Phone.FIRE);
		assertTrue(phone.canvasEnded());
	}

	private static Object call(Object target, String name, Object... args) throws Exception {
		// Takes the first declared method with this name and number of parameters. Inherited
		// methods are not searched, and Integer arguments unbox to int parameters.
		for (Method m : target.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
				m.setAccessible(true);
				return m.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static String[] wrap(String text, int width) throws Exception {
		return (String[]) call(font, "wrapText", text, Integer.valueOf(width));
	}

	private static int width(String text) throws Exception {
		return ((Integer) call(font, "stringWidth", text)).intValue();
	}

	@Test
	void caretForcesALineBreak() throws Exception {
		// A caret breaks the line, and two carets in a row give an empty line between.
		assertArrayEquals(new String[] {"one", "two"}, wrap("one^two", 156));
		assertArrayEquals(new String[] {"one", "", "two three"}, wrap("one^^two three", 156));
		// "one^ ^" comes out as "one" and a single empty line.
		assertArrayEquals(new String[] {"one", ""}, wrap("one^ ^", 156));
	}

	@Test
	void wordWiderThanTheLineIsSplitWithAHyphen() throws Exception {
		String word = "Ausschliesslichkeitsvereinbarungen";
		// At 60 px the word cannot follow "a", so "a" stands alone. Each of the word's pieces
		// fits, and all but the last end in a hyphen.
		String[] lines = wrap("a " + word, 60);
		assertEquals("a", lines[0]);
		StringBuilder joined = new StringBuilder();
		for (int i = 1; i < lines.length; i++) {
			assertTrue(width(lines[i]) <= 60, lines[i]);
			String part = lines[i];
			if (i < lines.length - 1) {
				assertTrue(part.endsWith("-"), part);
				part = part.substring(0, part.length() - 1);
			}
			joined.append(part);
		}
		assertTrue(lines.length > 2);
		// With the hyphens taken off, the pieces join back into the word.
		assertEquals(word, joined.toString());
	}

	/**
	 * Draws the text with the body font in white on black, its bold ranges in this colour (none
	 * when negative), and returns the pixels of the w x h image.
	 */
	private static int[] draw(String text, int w, int h, int style) throws Exception {
		Image image = Image.createImage(w, h);
		Graphics g = image.getGraphics();
		g.setColor(0x000000);
		g.fillRect(0, 0, w, h);
		g.setColor(0xffffff);
		call(font, "setGraphics", g);
		// A negative style colour means no bold range is set.
		if (style >= 0) {
			call(font, "beginStyle", Integer.valueOf(style));
		} else {
			call(font, "endStyle"); // a wrap of bold tags may have left the font styled
		}
		call(font, "drawString", text, Integer.valueOf(0), Integer.valueOf(0),
				Integer.valueOf(Graphics.TOP | Graphics.LEFT));
		call(font, "endStyle");
		int[] pixels = new int[w * h];
		// The pixels are row-major: pixel i is at x = i % w, y = i / w.
		image.getRGB(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}

	@Test
	void boldRangeIsDrawnInTheStyleColour() throws Exception {
		// The <b> and <b/> tags are removed from the wrapped text.
		String[] lines = wrap("plain<b>BOLD<b/>plain", 156);
		assertArrayEquals(new String[] {"plainBOLDplain"}, lines);
		int[] row = draw(lines[0], 100, 20, 0xff0000);
		int plain = width("plain");
		int bold = width("BOLD");
		for (int i = 0; i < row.length; i++) {
			int x = i % 100;
			int rgb = row[i] & 0xffffff;
			if (rgb != 0) {
				// Bold covers x from width("plain") up to width("plain") + width("BOLD"); lit
				// pixels there are red and all others white.
				boolean inBold = x >= plain && x < plain + bold;
				assertEquals(inBold ? 0xff0000 : 0xffffff, rgb, "pixel at x " + x);
			}
		}
	}

	@Test
	void bodyFontDotsTheIAndTheJ() throws Exception {
		for (String letter : new String[] {"i", "j"}) {
			int[] pixels = draw(letter, 10, 20, -1);
			StringBuilder rows = new StringBuilder();
			// Each 10-pixel row gives one character: '#' when any pixel in it is lit.
			for (int i = 0; i < pixels.length; i += 10) {
				boolean lit = false;
				for (int x = 0; x < 10; x++) {
					lit |= (pixels[i + x] & 0xffffff) != 0;
				}
				rows.append(lit ? '#' : '.');
			}
			// the dot, a blank row, then the stem
			assertTrue(rows.toString().matches("\\.*#+\\.+#{4,}\\.*"), letter + ": " + rows);
		}
	}

	@Test
	void keysMapToActions() throws Exception {
		// 2, 4, 5, 6, 8 act as up, left, fire, right, down; -6 and -7 are the soft keys
		int[] keys = {'2', '4', '5', '6', '8', -1, -2, -5, -6, -7, '1'};
		int[] actions = {3, 5, 7, 6, 4, 3, 4, 7, 1, 2, 11};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(actions[i], ((Integer) call(canvas, "mapKey", Integer.valueOf(keys[i]))).intValue(),
					"key " + keys[i]);
		}
	}
}
