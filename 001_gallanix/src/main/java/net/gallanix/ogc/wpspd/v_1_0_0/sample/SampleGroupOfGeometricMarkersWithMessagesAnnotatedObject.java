/*
 * Sample process that turns up to three polygons into a group of markers, one per non-null
 * polygon. execute collects the inputs in order and skips nulls. For each polygon it builds a
 * marker whose geometry is the polygon converted to GML 3.1.1 and whose message states its area.
 * The converter and the object factory are fields reused across calls.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import com.vividsolutions.jts.geom.Polygon;

import java.util.Arrays;
import java.util.Collection;

import javax.xml.bind.JAXBElement;

import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Geometry;
import net.gallanix.ogc.wpspd.v_1_0_0.GeometryType;
import net.gallanix.ogc.wpspd.v_1_0_0.Group;
import net.gallanix.ogc.wpspd.v_1_0_0.GroupType;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;
import net.gallanix.ogc.wpspd.v_1_0_0.MarkerType;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;
import net.gallanix.ogc.wpspd.v_1_0_0.MessageType;
import net.gallanix.ogc.wpspd.v_1_0_0.ObjectFactory;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdUtils;
import net.opengis.gml.v_3_1_1.AbstractGeometryType;

import org.jvnet.ogc.gml.v_3_1_1.jts.JTSToGML311GeometryConverter;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(title = "Sample group of geometric markers process", description = "Returns a group of geometric markers with messages", id = "sampleGroupOfGeometricMarkersWithMessagesProcess")
public class SampleGroupOfGeometricMarkersWithMessagesAnnotatedObject {

  private final ObjectFactory wpspdObjectFactory = WpspdUtils.createObjectFactory();
  private final JTSToGML311GeometryConverter geometryConverter = new JTSToGML311GeometryConverter();

  @ProcessMethod
  @OutputParameter(id = "markers", title = "Markers", description = "Resulting geometric markers")
  public Group execute(
      @InputParameter(title = "First geometry", description = "First geometry", id = "firstGeometry") Polygon one,
      @InputParameter(title = "Second geometry", description = "Second geometry", id = "secondGeometry") Polygon two,
      @InputParameter(title = "Third geometry", description = "Third geometry", id = "thridGeometry", optional = true) Polygon three) {
    // Arrays.asList accepts nulls, so a missing third polygon is fine. Only the third input is
    // marked optional, yet all three get the same null check below. Markers keep input order:
    // given only one and two, the group holds two markers, first then second.
    Collection<Polygon> polygons = Arrays.asList(one, two, three);
    GroupType groupType = wpspdObjectFactory.createGroupType();
    Group group = wpspdObjectFactory.createGroup(groupType);
    for (Polygon polygon : polygons) {
      if (polygon != null) {
        groupType.getPresentationDirective().add(createMarker(polygon));
      }
    }
    return group;
  }

  /**
   * Builds the geometry and the message independently from the same polygon and wraps them in a
   * new marker.
   */
  private Marker createMarker(Polygon polygon) {
    MarkerType markerType = wpspdObjectFactory.createMarkerType();
    markerType.setGeometry(createGeometry(polygon));
    markerType.setMessage(createMessage(polygon));
    return wpspdObjectFactory.createMarker(markerType);
  }

  private Geometry createGeometry(Polygon polygon) {
    // createElement returns a JAXBElement of some AbstractGeometryType subtype, which the wpspd
    // geometry stores as is.
    JAXBElement<? extends AbstractGeometryType> geometryElement = geometryConverter.createElement(polygon);
    GeometryType geometryType = wpspdObjectFactory.createGeometryType();
    geometryType.setGeometry(geometryElement);
    return wpspdObjectFactory.createGeometry(geometryType);
  }

  private Message createMessage(Polygon polygon) {
    MessageType messageType = wpspdObjectFactory.createMessageType();
    // getArea returns a double, which string concatenation formats through Double.toString with no
    // space after the colon; for example, a 2 by 3 rectangle gives "Area:6.0".
    messageType.setContent("Area:" + polygon.getArea());
    return wpspdObjectFactory.createMessage(messageType);
  }
}
