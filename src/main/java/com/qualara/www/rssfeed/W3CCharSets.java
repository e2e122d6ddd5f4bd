/*
 * Loads an XML file of CharSet elements into two static multi-valued maps, one mapping each
 * element's first child text to its second and one mapping the second back to the first, then
 * answers lookups in both directions. Every instance reads and writes the same static maps, so
 * lookups see entries from all files loaded so far.
 */
package com.qualara.www.rssfeed;

import com.qualara.webfeed.rssfeed.Copyright;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.collections4.map.MultiValueMap;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@Copyright(
           "\r\n\r\n" +
           "Licensed Materials - Property of Example Corp.\r\n\r\n" +
           "Example Products: Text Analytics\r\n\r\n" +
           "(C) Copyright Example Corp. 2004, 2011\r\n\r\n" +
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
           "Schedule Contract with Example Corp.\r\n\r\n" 
          )
public class W3CCharSets {
	
	/**
	 * Never cleared, so constructing a second instance adds its entries to those already here.
	 */
	private static MultiValueMap charSets_ = new MultiValueMap();
	
	private static MultiValueMap indexes_ = new MultiValueMap();	

	public W3CCharSets(final String fileName) {
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		docBuilderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		docBuilderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
		
		try {
			final DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			final Document theDocument =
				docBuilder.parse(new File(fileName));
			// For a CharSet whose first child holds "A" and second holds "B", charSets_ gains
			// A→[B] and indexes_ gains B→[A]; a second CharSet with "A" and "C" makes A→[B, C].
			final NodeList charSets = theDocument.getElementsByTagName("CharSet");
			for (int i=0; i<charSets.getLength(); i++) {
				final NodeList charset = charSets.item(i).getChildNodes();
				charSets_.put(charset.item(0).getFirstChild().getNodeValue(), charset.item(1).getFirstChild().getNodeValue());
				indexes_.put(charset.item(1).getFirstChild().getNodeValue(), charset.item(0).getFirstChild().getNodeValue());
			}
		} catch (ParserConfigurationException pc) {
			// A failed parse stops before the loop, so entries from earlier loads stay as they
			// were.
			System.err.println("error: XML parser configuration error reading "+fileName);		
			throw new IllegalStateException(pc);
		} catch (SAXException se) {
			System.err.println("error: SAX error reading language file "+fileName);						
			throw new IllegalArgumentException(fileName, se);
		} catch (IOException io) {
			System.err.println("error: cannot read language file "+fileName);			
			throw new UncheckedIOException(fileName, io);
		}
	}
	
	/**
	 * Returns null, not an empty collection, when no CharSet had this first child text.
	 */
	public Collection getCharSets(final String index) {
		return (Collection)charSets_.get(index);
	}
	
	/**
	 * Counts distinct keys, so A→[B, C] counts once.
	 */
	public int getCharSetSize() {
		return charSets_.size();
	}
	
	
	/**
	 * With several values for one key, the first one stored wins; a missing key yields an empty
	 * string rather than null.
	 */
	public String getIndex(final String charset) {
		Collection results = (Collection)indexes_.get(charset);
		if (results != null && !(results.isEmpty())) {
			return (String) results.toArray()[0];
		} else {
			return "";
		}
	}
	
	public int getIndexSize() {
		return indexes_.size();
	}
}
