/*
 * Checks that a JAXBElement goes out through dwr.xml's converters as an object holding its QName
 * and its value, and that reading the same form back as JAXBElement lets the name pick the value's
 * type, PointType for a GML Point.
 */
package net.gallanix.commons.xml.bind.dwr;

import static org.junit.Assert.assertEquals;

import com.vividsolutions.jts.io.WKTReader;

import javax.xml.bind.JAXBElement;

import net.gallanix.commons.dwr.convert.DwrXmlConverters;
import net.opengis.gml.v_3_1_1.PointType;

import org.junit.Test;
import org.jvnet.ogc.gml.v_3_1_1.jts.JTSToGML311GeometryConverter;

public class JAXBElementConverterTest {

  @Test
  public void goesOutAsNameAndValueAndTheNamePicksTheTypeComingIn() throws Exception {
    final DwrXmlConverters dwr = new DwrXmlConverters();
    // JTS builds the GML element for the point, so name and value are filled as in real use.
    final JAXBElement<?> point = new JTSToGML311GeometryConverter().createElement(new WKTReader().read("POINT (1 2)"));
    final String form = "{name:{localPart:\"Point\",namespaceURI:\"http:\\/\\/www.opengis.net\\/gml\"},"
        + "value:{coordinates:[1.0,2.0],type:\"Point\"}}";
    assertEquals(form, dwr.outbound(point));
    final JAXBElement<?> in = (JAXBElement<?>) dwr.inbound(JAXBElement.class, form);
    assertEquals(point.getName(), in.getName());
    assertEquals(PointType.class, in.getDeclaredType());
    // Sending the element that came in gives the same form again, so nothing is lost in a round
    // trip.
    assertEquals(form, dwr.outbound(in));
  }
}
