/*
 * Loads a language list, an encoding list and a character-set table from XML files, then prints
 * look-ups on each. The two Supported classes are filled by constructing them and are then queried
 * statically, so each constructor must run before its isSupported calls.
 */
import com.qualara.www.rssfeed.SupportedEncodings;
import com.qualara.www.rssfeed.SupportedLanguages;
import com.qualara.www.rssfeed.W3CCharSets;

/**
 * loads the three example files beside this one and prints a few look-ups on them
 */
public class Example {
	public static void main(final String[] args) {
		// The paths are relative, so this must run from the directory that holds examples.
		new SupportedLanguages("examples/languages.xml");
		System.out.println("language en supported: " + SupportedLanguages.isSupported("en"));
		System.out.println("language de supported: " + SupportedLanguages.isSupported("de"));

		new SupportedEncodings("examples/encodings.xml");
		System.out.println("encoding UTF-8 supported: " + SupportedEncodings.isSupported("UTF-8"));
		System.out.println("encoding UTF-16 supported: " + SupportedEncodings.isSupported("UTF-16"));

		final W3CCharSets charSets = new W3CCharSets("examples/charsets.xml");
		System.out.println("charsets of index 106: " + charSets.getCharSets("106"));
		System.out.println("index of ISO-8859-1: " + charSets.getIndex("ISO-8859-1"));
		System.out.println("indexes: " + charSets.getCharSetSize() + ", charsets: " + charSets.getIndexSize());
	}
}
