/*
 * Reads a pd:Group document from the group.xml resource beside this class through the shared
 * context. It checks that each directive arrives as its own element wrapper with typed content,
 * then marshals the group and inspects the output DOM by namespace. A second test checks that
 * setting the directive list replaces it.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.parsers.DocumentBuilderFactory;

import net.opengis.gml.v_3_1_1.PointType;
import net.opengis.se.v_1_1_0.PointSymbolizerType;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class WpspdRoundTripTest {

  private static final String PD = WpspdConstants.NAMESPACE_URI;

  @Test
  public void groupDocumentUnmarshalsIntoItsElementsAndMarshalsBack() throws Exception {
    JAXBContext context = WpspdUtils.createJaxbContext();
    Group group = (Group) context.createUnmarshaller().unmarshal(getClass().getResource("group.xml"));

    // Directives keep document order (message, marker, link), and the casts below rely on that
    // order.
    List<JAXBElement<? extends PresentationDirectiveType>> directives = group.getValue().getPresentationDirective();
    assertEquals(3, directives.size());

    MessageType message = ((Message) directives.get(0)).getValue();
    assertEquals("How do you do?", message.getContent());
    assertEquals("info", message.getType());
    assertEquals("Greeting", message.getPresentationDirectiveTitle().getValue());

    MarkerType marker = ((Marker) directives.get(1)).getValue();
    GeometryType geometry = marker.getGeometry().getValue();
    // The geometry keeps its substituting element name Point rather than the _Geometry head; the
    // same holds for PointSymbolizer below.
    assertEquals("Point", geometry.getGeometry().getName().getLocalPart());
    // The gml:pos text is parsed into a list of doubles, here 49.0 then 8.0.
    assertEquals(List.of(49.0, 8.0), ((PointType) geometry.getGeometry().getValue()).getPos().getValue());
    assertEquals("PointSymbolizer", geometry.getSymbolizer().getName().getLocalPart());
    assertTrue(geometry.getSymbolizer().getValue() instanceof PointSymbolizerType);
    assertEquals("Text", marker.getMessage().getValue().getContent());

    LinkType link = ((Link) directives.get(2)).getValue();
    assertEquals("http://www.example.org/details", link.getHref());
    assertEquals("new", link.getShow());

    StringWriter xml = new StringWriter();
    context.createMarshaller().marshal(group, xml);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Without namespace awareness the parsed nodes carry no local names or namespace URIs, so the
    // lookups below would find nothing to match.
    factory.setNamespaceAware(true);
    Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml.toString())));
    Element root = document.getDocumentElement();
    assertEquals(PD, root.getNamespaceURI());
    assertEquals("Group", root.getLocalName());
    assertEquals("How do you do?", root.getElementsByTagNameNS(PD, "Content").item(0).getTextContent());
    Element markerElement = (Element) root.getElementsByTagNameNS(PD, "Marker").item(0);
    Element geometryElement = (Element) markerElement.getElementsByTagNameNS(PD, "Geometry").item(0);
    // The doubles are written back as 49.0 8.0, each keeping its decimal part.
    assertEquals("49.0 8.0", geometryElement.getElementsByTagNameNS("http://www.opengis.net/gml", "pos").item(0).getTextContent());
    assertEquals(1, geometryElement.getElementsByTagNameNS("http://www.opengis.net/se", "PointSymbolizer").getLength());
    Element linkElement = (Element) root.getElementsByTagNameNS(PD, "Link").item(0);
    assertEquals("new", linkElement.getAttributeNS("http://www.w3.org/1999/xlink", "show"));
  }

  @Test
  public void settingTheDirectivesReplacesThem() {
    ObjectFactory factory = new ObjectFactory();
    GroupType group = new GroupType();
    // The first list holds two directives; the next call must drop both rather than append to
    // them.
    group.setPresentationDirective(List.of(factory.createMessage(new MessageType()), factory.createLink(new LinkType())));
    Marker marker = factory.createMarker(new MarkerType());
    group.setPresentationDirective(List.of(marker));
    assertEquals(List.of(marker), group.getPresentationDirective());
    group.setPresentationDirective(null);
    // Setting null leaves an empty list, not null, for the getter to return.
    assertTrue(group.getPresentationDirective().isEmpty());
  }
}
