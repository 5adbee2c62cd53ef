/*
 * Builds a copy of the suite jar whose manifest carries X-Get-More-URL, then for each of the six
 * languages checks that the main menu gains a sixth item, labelled in that language, at index 4.
 * Choosing that item ends the canvas and hands the URL to the runtime.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;

/** Job 8: with X-Get-More-URL set, More Games shows in each language and hands the URL on. */
class MoreGamesTest {
	private static final String URL = "http://localhost:8080/more";

	/** The suite as `mvn package -DmoreGamesUrl=...` builds it. */
	private static File suiteWithUrl() throws Exception {
		File jar = new File("target/more-games.jar");
		try (JarFile source = new JarFile(Phone.JAR)) {
			Manifest manifest = source.getManifest();
			manifest.getMainAttributes().putValue("X-Get-More-URL", URL);
			try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
				for (Enumeration<JarEntry> e = source.entries(); e.hasMoreElements();) {
					JarEntry entry = e.nextElement();
					// Skips META-INF because the JarOutputStream constructor already wrote the
					// edited manifest, and copying the old one would duplicate that entry.
					if (!entry.getName().startsWith("META-INF/")) {
						out.putNextEntry(new JarEntry(entry.getName()));
						try (InputStream in = source.getInputStream(entry)) {
							in.transferTo(out);
						}
					}
				}
			}
		}
		return jar;
	}

	@Test
	void moreGamesHandsTheUrlToTheRuntime() throws Exception {
		Phone phone = Phone.start(suiteWithUrl().toURI().toString(), null);
		phone.chooseLanguage(0);
		String[] labels = {"More Games", "Plus de Jeux", "Weitere Spiele", "Altri Giochi",
				"Mais Jogos", "Más Juegos"};
		for (int language = 0; language < labels.length; language++) {
			// Language is the third main-menu item, and choosing it reopens the language menu for
			// chooseLanguage.
			phone.press(Phone.DOWN, 2);
			phone.press(Phone.FIRE);
			phone.chooseLanguage(language);
			String[] items = (String[]) Phone.field("menuItems");
			assertEquals(6, items.length);
			assertEquals(labels[language], items[4]);
		}
		phone.press(Phone.DOWN, 4);
		phone.press(Phone.FIRE);
		assertTrue(phone.canvasEnded());
		// Phone.platformRequest only stores the URL, so this compares exactly what the MIDlet
		// passed.
		assertEquals(URL, phone.requestedUrl);
		assertEquals("Launcher", Phone.midlet().getClass().getSimpleName());
	}
}
