package net;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fills T by calling the declared setter named "set" plus the element's name, matched
 * ignoring case, with the text as a String. It expects one element per item, holding leaf
 * elements.
 */
public class XmlHandler<T> extends DefaultHandler {

	private Class<T> clazz;
	private T current;
	private String currentElement;
	private String previousElement;
	private StringBuilder text = new StringBuilder();
	private List<T> items = new ArrayList<T>();

	private Method[] methods;

	public XmlHandler(Class<T> clazz) {
		this.clazz = clazz;
		methods = clazz.getDeclaredMethods();
		try {
			// Created up front because characters() writes into current before any item has ended.
			current = clazz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Throws IndexOutOfBoundsException when no item was completed.
	 */
	public T getResult() {
		return getResults().get(0);
	}

	public List<T> getResults() {
		return getItems();
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// external entities are never loaded
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		currentElement = name;
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);

		// endElement clears currentElement, so text that follows a closing tag is never passed to
		// a setter. The parser may hand one text in several chunks (e.g. around an entity), so the
		// setter gets the element's text so far each time.
		if (currentElement != null) {
			String value = text.append(ch, start, length).toString();
			for (Method method : methods) {
				if (method.getName().equalsIgnoreCase(
						"set" + currentElement)) {
					try {
						method.invoke(current, value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);

		// An item ends when a closing tag directly follows another one. For
		// <item><name>a</name></item>, at </name> currentElement is "name"; at </item> it is null
		// while previousElement is "name", so current is stored and a new instance begins. The
		// root's own closing tag then finds previousElement null and adds nothing.
		if (previousElement != null && currentElement == null) {
			items.add(current);
			try {
				current = clazz.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		// Keeps the state the next endElement needs to tell a leaf close from an item close.
		previousElement = currentElement;
		currentElement = null;
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public List<T> getItems() {
		return items;
	}
}
