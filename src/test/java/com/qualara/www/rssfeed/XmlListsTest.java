/*
 * Tests that the three list classes load from small temporary XML files and answer look-ups. Each
 * test writes its files through write and then constructs a class from the path. Because the
 * loaded data is static, the tests compare sizes against a baseline, or reload a valid file,
 * rather than assuming an empty start.
 */
package com.qualara.www.rssfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The three lists read from small XML files. The sets are static: SupportedLanguages and
 * SupportedEncodings replace theirs on each construction, W3CCharSets adds to its maps, so
 * each test of W3CCharSets uses keys of its own.
 */
public class XmlListsTest {
	/**
	 * JUnit makes a fresh directory before each test and deletes it afterwards, so files from one
	 * test never reach another.
	 */
	@Rule
	public TemporaryFolder folder_ = new TemporaryFolder();

	/**
	 * @param text the content of the file
	 * @return the path of a new file holding the given text
	 */
	private String write(final String text) throws IOException {
		// newFile creates an empty file with a unique name, so repeated calls in one test never
		// collide.
		final File file = folder_.newFile();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	@Test
	public void languagesListedAreSupported() throws IOException {
		new SupportedLanguages(write("<Languages><Language><Id>en</Id></Language>\n"
				+ "<Language><Id>fr</Id></Language></Languages>"));
		assertTrue(SupportedLanguages.isSupported("en"));
		assertTrue(SupportedLanguages.isSupported("fr"));
		assertFalse(SupportedLanguages.isSupported("de"));
	}

	@Test
	public void encodingsListedAreSupported() throws IOException {
		new SupportedEncodings(write("<Encodings><Encoding><Id>UTF-8</Id></Encoding>\n"
				+ "<Encoding><Id>ISO-8859-1</Id></Encoding></Encodings>"));
		assertTrue(SupportedEncodings.isSupported("UTF-8"));
		assertTrue(SupportedEncodings.isSupported("ISO-8859-1"));
		assertFalse(SupportedEncodings.isSupported("UTF-16"));
	}

	@Test
	public void unreadableFilesThrowAndLeaveTheSetsEmpty() throws IOException {
		// This path is inside the temporary folder but is never created, so reading it fails.
		final String missing = new File(folder_.getRoot(), "missing.xml").getPath();
		final String notXml = write("not xml");
		final String languages = write("<Languages><Language><Id>en</Id></Language></Languages>");
		final String encodings = write("<Encodings><Encoding><Id>UTF-8</Id></Encoding></Encodings>");

		// A valid list is loaded first, so the later assertFalse shows that a failed load emptied
		// the set rather than never filling it.
		new SupportedLanguages(languages);
		assertThrows(UncheckedIOException.class, () -> new SupportedLanguages(missing));
		assertFalse(SupportedLanguages.isSupported("en"));
		// The list is reloaded so the parse failure is also checked starting from a filled set.
		new SupportedLanguages(languages);
		assertThrows(IllegalArgumentException.class, () -> new SupportedLanguages(notXml));
		assertFalse(SupportedLanguages.isSupported("en"));

		new SupportedEncodings(encodings);
		assertThrows(UncheckedIOException.class, () -> new SupportedEncodings(missing));
		assertFalse(SupportedEncodings.isSupported("UTF-8"));
		new SupportedEncodings(encodings);
		assertThrows(IllegalArgumentException.class, () -> new SupportedEncodings(notXml));
		assertFalse(SupportedEncodings.isSupported("UTF-8"));

		// W3CCharSets is checked only for the exceptions, because its maps are added to and not
		// cleared.
		assertThrows(UncheckedIOException.class, () -> new W3CCharSets(missing));
		assertThrows(IllegalArgumentException.class, () -> new W3CCharSets(notXml));
	}

	@Test
	public void charSetsMapIndexesAndCharSetsBothWays() throws IOException {
		// An empty root adds nothing, so these sizes serve as the baseline left by earlier tests.
		final W3CCharSets before = new W3CCharSets(write("<CharSets/>"));
		final int charSetSize = before.getCharSetSize();
		final int indexSize = before.getIndexSize();
		final W3CCharSets charSets = new W3CCharSets(write("<CharSets>"
				+ "<CharSet><Index>job-1</Index><Name>job-utf-8</Name></CharSet>\n"
				+ "<CharSet><Index>job-1</Index><Name>job-utf8</Name></CharSet></CharSets>"));
		// The two names under one index come back in file order; the ArrayList copy lets the
		// result compare equal to a List.
		assertEquals(Arrays.asList("job-utf-8", "job-utf8"), new ArrayList<Object>(charSets.getCharSets("job-1")));
		assertEquals("job-1", charSets.getIndex("job-utf8"));
		// With one index holding two names, getCharSetSize grows by one and getIndexSize by two.
		assertEquals(charSetSize + 1, charSets.getCharSetSize());
		assertEquals(indexSize + 2, charSets.getIndexSize());
	}

	@Test
	public void charSetLookUpsOfUnknownKeysAndSharedCharSets() throws IOException {
		final W3CCharSets charSets = new W3CCharSets(write("<CharSets>"
				+ "<CharSet><Index>shared-1</Index><Name>shared-latin</Name></CharSet>\n"
				+ "<CharSet><Index>shared-2</Index><Name>shared-latin</Name></CharSet></CharSets>"));
		// A name listed under two indexes maps back to the first one in the file.
		assertEquals("shared-1", charSets.getIndex("shared-latin"));
		// An unknown name gives an empty string, whereas an unknown index below gives null.
		assertEquals("", charSets.getIndex("unknown-charset"));
		assertNull(charSets.getCharSets("unknown-index"));
	}
}
