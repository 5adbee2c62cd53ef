import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.jupiter.api.Test;

/** Job 2: the chosen language is saved in record store "XRAY" and used on the next start. */
class LanguageTest {
	@Test
	void chosenLanguageIsSavedAndReadOnTheNextStart() throws Exception {
		Phone phone = Phone.start();
		// Index 2 of the language menu is German; record 1 of "XRAY" then holds that index as one
		// byte.
		phone.chooseLanguage(2);
		RecordStore store = RecordStore.openRecordStore("XRAY", false);
		assertArrayEquals(new byte[] {2}, store.getRecord(1));
		assertEquals("Starte Scanner", ((String[]) Phone.field("menuItems"))[0]);

		// Exit, then start again with the same store
		phone.press(Phone.DOWN, 4);
		phone.press(Phone.FIRE);
		assertTrue(phone.canvasEnded());
		// The first run's record store manager is handed on, so the saved record is there on the
		// second start.
		Phone again = Phone.start(Phone.JAR.toURI().toString(), phone.common.getRecordStoreManager());
		again.await(Phone.MAIN_MENU, 10);
		// With a saved language, the second start never shows the language menu.
		assertFalse(again.states.contains(Integer.valueOf(Phone.LANGUAGE)));
		assertEquals("Starte Scanner", ((String[]) Phone.field("menuItems"))[0]);
	}
}
