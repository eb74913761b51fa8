/*
 * Builds a fixed group of presentation directives for a demo process that takes no input: an info
 * message, then one marker at a point drawn with an SE point symbolizer. JAXB object factories for
 * the wpspd and SE schemas create the elements, and the converter turns the JTS point into GML
 * 3.1.1. The factories and the converter are created once per instance and reused, while each
 * createMarkers call builds a new tree.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import javax.xml.bind.JAXBElement;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.gallanix.ogc.wpspd.v_1_0_0.Geometry;
import net.gallanix.ogc.wpspd.v_1_0_0.GeometryType;
import net.gallanix.ogc.wpspd.v_1_0_0.Group;
import net.gallanix.ogc.wpspd.v_1_0_0.GroupType;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;
import net.gallanix.ogc.wpspd.v_1_0_0.MarkerType;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;
import net.gallanix.ogc.wpspd.v_1_0_0.MessageType;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdUtils;
import net.opengis.gml.v_3_1_1.AbstractGeometryType;
import net.opengis.se.v_1_1_0.FillType;
import net.opengis.se.v_1_1_0.GraphicType;
import net.opengis.se.v_1_1_0.MarkType;
import net.opengis.se.v_1_1_0.ObjectFactory;
import net.opengis.se.v_1_1_0.PointSymbolizerType;
import net.opengis.se.v_1_1_0.StrokeType;
import net.opengis.se.v_1_1_0.SvgParameterType;

import org.jvnet.ogc.gml.v_3_1_1.jts.GML311ToJTSConstants;
import org.jvnet.ogc.gml.v_3_1_1.jts.JTSToGML311GeometryConverter;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
    id = "markersDemo",
    title = "Markers demo",
    description = "Demonstrates various markers",
    metadata = {
      @Metadata(
          about = "tag",
          href = "wps-demo:form")})
public class MarkersDemoAnnotatedObject {

  private final GeometryFactory geometryFactory;
  private final JTSToGML311GeometryConverter geometryConverter;
  private final net.gallanix.ogc.wpspd.v_1_0_0.ObjectFactory wpspdObjectFactory;
  private final ObjectFactory seObjectFactory;
  private final net.opengis.gml.v_3_1_1.ObjectFactory gmlObjectFactory;

  public MarkersDemoAnnotatedObject() {
    // Takes the shared default geometry factory from the GML-to-JTS constants rather than creating
    // one.
    this.geometryFactory = GML311ToJTSConstants.DEFAULT_GEOMETRY_FACTORY;
    this.geometryConverter = new JTSToGML311GeometryConverter();
    this.wpspdObjectFactory = WpspdUtils.createObjectFactory();
    this.seObjectFactory = new ObjectFactory();
    this.gmlObjectFactory = new net.opengis.gml.v_3_1_1.ObjectFactory();
  }

  @ProcessMethod
  @OutputParameter(
      id = "markers",
      title = "Markers",
      description = "Group of markers")
  public Group createMarkers() {
    GroupType groupType = this.wpspdObjectFactory.createGroupType();
    // The group is created around groupType and returned at the end; every directive below is
    // added to groupType.
    Group group = this.wpspdObjectFactory.createGroup(groupType);

    MessageType message = wpspdObjectFactory.createMessageType();
    message.setPresentationDirectiveTitle(WpsUtils.createLanguageStringType("You've got mail"));
    message.setAbstract(WpsUtils.createLanguageStringType("Message description"));
    message.setContent("How do you do?");
    message.setType("info");
    // The message is added first and the marker second, so they sit in that order in the group.
    groupType.getPresentationDirective().add(wpspdObjectFactory.createMessage(message));

    MarkerType markerType = this.wpspdObjectFactory.createMarkerType();
    Marker marker = this.wpspdObjectFactory.createMarker(markerType);
    groupType.getPresentationDirective().add(marker);

    // Create geometry
    Point point = this.geometryFactory.createPoint(new Coordinate(49.0, 8.0));
    // The point with x 49.0 and y 8.0 becomes a GML 3.1.1 geometry element; its element type is
    // left to the converter, hence the wildcard.
    JAXBElement<? extends AbstractGeometryType> pointGeometry = this.geometryConverter.createElement(point);

    // Create symbolizer
    PointSymbolizerType pointSymbolizerType = this.seObjectFactory.createPointSymbolizerType();
    // The symbolizer element wraps pointSymbolizerType, which is filled in afterwards through
    // graphicType, markType, fillType and strokeType.
    JAXBElement<PointSymbolizerType> pointSymbolizer = this.seObjectFactory.createPointSymbolizer(pointSymbolizerType);
    GraphicType graphicType = this.seObjectFactory.createGraphicType();
    pointSymbolizerType.setGraphic(graphicType);
    MarkType markType = this.seObjectFactory.createMarkType();
    // A single mark is the graphic's only entry; no external graphic is added.
    graphicType.getExternalGraphicOrMark().add(markType);
    FillType fillType = this.seObjectFactory.createFillType();
    markType.setFill(fillType);
    StrokeType strokeType = this.seObjectFactory.createStrokeType();
    markType.setStroke(strokeType);

    // Add attributes
    SvgParameterType fillParameter = this.seObjectFactory.createSvgParameterType();
    fillParameter.setName("fill");
    // SVG parameter values go into the content list as strings: fill "#ff0000" here, then stroke
    // "#0000FF" and stroke-width "2" below.
    fillParameter.getContent().add("#ff0000");
    fillType.getSvgParameter().add(fillParameter);

    SvgParameterType strokeParameter = this.seObjectFactory.createSvgParameterType();
    strokeParameter.setName("stroke");
    strokeParameter.getContent().add("#0000FF");
    strokeType.getSvgParameter().add(strokeParameter);

    SvgParameterType strokeWidthParameter = this.seObjectFactory.createSvgParameterType();
    strokeWidthParameter.setName("stroke-width");
    strokeWidthParameter.getContent().add("2");
    strokeType.getSvgParameter().add(strokeWidthParameter);

    GeometryType geometryType = this.wpspdObjectFactory.createGeometryType();
    Geometry geometry = this.wpspdObjectFactory.createGeometry(geometryType);

    // Geometry and symbolizer are combined in one wpspd geometry, which then becomes the marker's
    // geometry.
    geometryType.setGeometry(pointGeometry);
    geometryType.setSymbolizer(pointSymbolizer);

    markerType.setGeometry(geometry);
    MessageType messageType = this.wpspdObjectFactory.createMessageType();
    Message markerMessage = this.wpspdObjectFactory.createMessage(messageType);
    // The marker has its own message with content "Text", separate from the group-level message
    // added above.
    messageType.setContent("Text");
    markerType.setMessage(markerMessage);

    return group;
  }

}
