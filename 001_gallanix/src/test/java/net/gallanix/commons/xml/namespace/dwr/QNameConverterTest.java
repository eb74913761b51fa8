/*
 * Checks that a QName goes out as an object of localPart, namespaceURI and prefix, with slashes in
 * strings escaped as \/, and that the same form comes back as a QName that keeps its prefix.
 */
package net.gallanix.commons.xml.namespace.dwr;

import static org.junit.Assert.assertEquals;

import javax.xml.namespace.QName;

import net.gallanix.commons.dwr.convert.DwrXmlConverters;

import org.junit.Test;

public class QNameConverterTest {

  @Test
  public void goesOutAndComesInAsNamespaceLocalPartAndPrefix() throws Exception {
    final DwrXmlConverters dwr = new DwrXmlConverters();
    final String form = "{localPart:\"Point\",namespaceURI:\"http:\\/\\/www.opengis.net\\/gml\",prefix:\"gml\"}";
    assertEquals(form, dwr.outbound(new QName("http://www.opengis.net/gml", "Point", "gml")));
    final QName in = (QName) dwr.inbound(QName.class, form);
    // QName equality ignores the prefix, so the prefix is checked on its own.
    assertEquals(new QName("http://www.opengis.net/gml", "Point"), in);
    assertEquals("gml", in.getPrefix());
  }
}
