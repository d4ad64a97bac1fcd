/*
 * Checks that LanguagesManager reads languages.xml from the project's asset folder and picks each
 * text by the default locale's language, with English as the fallback.
 */
package es.quamerel.joe2d.util;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.util.Locale;

public class LanguagesManagerTest {
	/**
	 * Captured when the test object is built, so the After method can restore the JVM-wide default
	 * locale that the test changes.
	 */
	private final Locale deviceLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(deviceLocale);
	}

	@Test
	public void textsFollowTheDeviceLanguageAndFallBackToEnglish() {
		Gdx.files = mock(Files.class);
		// Only the internal file lookup is mocked, and it points at the real asset file.
		when(Gdx.files.internal("languages.xml")).thenReturn(new FileHandle(new File("src/main/assets/languages.xml")));
		LanguagesManager langs = LanguagesManager.getInstance();

		// getString reads the locale on every call, so changing it after the singleton is built
		// still switches the language. German then gets the English text.
		Locale.setDefault(new Locale("es", "ES"));
		assertEquals("Elige tu selección", langs.getString("txtChooseTeam"));
		Locale.setDefault(Locale.GERMANY);
		assertEquals("Choose your team", langs.getString("txtChooseTeam"));
	}
}
