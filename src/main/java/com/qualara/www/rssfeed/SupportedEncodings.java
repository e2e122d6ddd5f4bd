package com.qualara.www.rssfeed;

import com.qualara.webfeed.rssfeed.Copyright;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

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
public class SupportedEncodings {
	/**
	 * set of supported encodings
	 */
	private static HashSet encodings_;
	
	/**
	 * create a SupportedEncodings from parsing an XML file
	 * 
	 * @param fileName the XML file to parse
	 */
	public SupportedEncodings(final String fileName) {
		// Each construction replaces the set shared by all instances, so isSupported reads
		// whatever the latest one loaded.
		encodings_ = new HashSet();
		
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		docBuilderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		docBuilderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
		
		try {
			final DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			final Document theDocument =
				docBuilder.parse(new File(fileName));
			final NodeList encodings = theDocument.getElementsByTagName("Encoding");
			for (int i=0; i<encodings.getLength(); i++) {
				final NodeList encoding = encodings.item(i).getChildNodes();
				// The first child node of each Encoding element must hold the text directly;
				// leading whitespace makes getFirstChild return null and the loop throws.
				// Duplicate values collapse to one entry.
				encodings_.add(encoding.item(0).getFirstChild().getNodeValue());
			}
		} catch (ParserConfigurationException pc) {
			// Failures occur before any entry is added, so the set stays empty and every id reads
			// as unsupported; the constructor throws to tell the caller.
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
	 * @param id the identifier of the encoding to verify
	 * @return true if and only if the given encoding is supported
	 */
	public static boolean isSupported(final String id) {
		// Requires an instance to have been constructed first, or the set is still null.
		return encodings_.contains(id);
	}
}
