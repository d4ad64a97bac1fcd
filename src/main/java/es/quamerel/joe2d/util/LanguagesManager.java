package es.quamerel.joe2d.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;

import java.io.IOException;
import java.util.Locale;

/**
 * Texts of every language, read once from languages.xml in the assets: one language block per
 * ISO 639 code, each holding string elements keyed by name.
 */
public class LanguagesManager {
	private static final String FILE_NAME = "languages.xml";
	private static final String DEFAULT_LANGUAGE = "en";

	private static LanguagesManager instance = null;

	private ObjectMap<String, ObjectMap<String, String>> languages = new ObjectMap<String, ObjectMap<String, String>>();

	public static LanguagesManager getInstance() {
		if (instance == null) {
			instance = new LanguagesManager();
		}
		return instance;
	}

	private LanguagesManager() {
		try {
			XmlReader.Element root = new XmlReader().parse(Gdx.files.internal(FILE_NAME).reader("UTF-8"));
			for (XmlReader.Element node_language : root.getChildrenByName("language")) {
				ObjectMap<String, String> strings = new ObjectMap<String, String>();
				for (XmlReader.Element node_string : node_language.getChildrenByName("string")) {
					strings.put(node_string.getAttribute("key"), node_string.getText());
				}
				languages.put(node_language.getAttribute("name"), strings);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The text in the device's current language, or in English when that language or the key is
	 * missing.
	 */
	public String getString(String key) {
		ObjectMap<String, String> strings = languages.get(Locale.getDefault().getLanguage());
		if (strings == null || !strings.containsKey(key)) {
			strings = languages.get(DEFAULT_LANGUAGE);
		}
		return strings.get(key);
	}
}
