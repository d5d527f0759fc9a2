/*
 * Replaces android.util.Xml.parse(String, ContentHandler) under Robolectric with the JDK's SAX
 * parser. The XML string is fed to the given handler, so code that parses XML strings runs in unit
 * tests.
 */
package stubs.trading;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

/** Robolectric has no native Expat for android.util.Xml: the JDK's SAX parser reads the string instead. */
@Implements(Xml.class)
public class ShadowXml {
    @Implementation
    protected static void parse(String xml, ContentHandler handler) throws Exception {
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        // DefaultHandler ignores warnings and recoverable errors but rethrows fatal ones, so a
        // malformed document still makes parse throw.
        reader.setErrorHandler(new DefaultHandler());
        reader.parse(new InputSource(new StringReader(xml)));
    }
}
