/*
 * Parses an XML string with a SAX parser into instances of clazz filled by XmlHandler, building a
 * fresh parser and handler on each call. Any exception thrown while parsing is printed and gives
 * null.
 */
package net;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class XmlUtils {

	public static <T> T parseXml(String xml,Class<T> clazz) {
		T result = null;
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			XmlHandler<T> handler = new XmlHandler<T>(clazz);
			InputSource is = new InputSource(new StringReader(xml));
			parser.parse(is, handler);
			// getResult takes the first item, so a document with no completed item throws inside
			// the try and the method returns null.
			result = handler.getResult();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> List<T> parseXmlList(String xml,Class<T> clazz) {
		List<T> result = null;
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			XmlHandler<T> handler = new XmlHandler<T>(clazz);
			InputSource is = new InputSource(new StringReader(xml));
			parser.parse(is, handler);
			result = handler.getResults();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
