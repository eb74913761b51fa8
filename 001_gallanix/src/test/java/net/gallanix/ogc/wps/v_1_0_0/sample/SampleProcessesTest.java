/*
 * Starts one embedded copy of the web app for the whole class and reads the process registry that
 * its initialization servlet stored in the servlet context. Each sample process is then run
 * through that registry directly, not over HTTP. The helpers at the end form the pipeline: gml
 * turns WKT into a GML complex input, and execute runs the named process and keeps only its first
 * output. content picks the first item of that output's complex data, and jts or geometry turn GML
 * elements back into JTS for comparison as WKT text or by exact equality.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import static net.gallanix.ogc.wps.v_1_0_0.annotation.AnnotatedProcessTest.complex;
import static net.gallanix.ogc.wps.v_1_0_0.annotation.AnnotatedProcessTest.literal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBElement;

import net.gallanix.ogc.gml.v_3_1_1.GmlConstants;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.servlet.EmbeddedWebApp;
import net.gallanix.ogc.wps.v_1_0_0.servlet.WpsBaseInitializationServlet;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.gallanix.ogc.wpspd.v_1_0_0.GeometryType;
import net.gallanix.ogc.wpspd.v_1_0_0.Group;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;
import net.gallanix.ogc.wpspd.v_1_0_0.MarkerType;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;
import net.gallanix.ogc.wpspd.v_1_0_0.MessageType;
import net.gallanix.ogc.wpspd.v_1_0_0.PresentationDirectiveType;
import net.opengis.se.v_1_1_0.MarkType;
import net.opengis.se.v_1_1_0.PointSymbolizerType;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.InputType;
import net.opengis.wps.v_1_0_0.OutputDataType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.jvnet.jaxb2_commons.locator.DefaultRootObjectLocator;
import org.jvnet.ogc.gml.v_3_1_1.jts.GML311ToJTSGeometryConverter;
import org.jvnet.ogc.gml.v_3_1_1.jts.JTSToGML311GeometryConverter;

/**
 * Every sample process, executed once on the registry as the web app's web.xml fills it.
 */
public class SampleProcessesTest {

  private static EmbeddedWebApp webApp;
  private static WpsProcessRegistry registry;

  @BeforeClass
  public static void startWebApp() throws Exception {
    webApp = new EmbeddedWebApp();
    // The registry is read only after the server has started, so it is the one the web app built
    // at startup; if the attribute were missing, registry would be null and every test would fail
    // with a NullPointerException inside execute.
    registry = (WpsProcessRegistry) webApp.getServletContext().getAttribute(WpsBaseInitializationServlet.WPS_PROCESS_REGISTRY_BEAN_NAME);
  }

  @AfterClass
  public static void stopWebApp() throws Exception {
    webApp.stop();
  }

  @Test
  public void literalEchoesAnswerTheLiteral() throws Exception {
    // Both processes get the same literal under the input identifier echo and must return it
    // unchanged as the literal value of their first output.
    assertEquals("Hello", execute("echo", literal("echo", "Hello")).getData().getLiteralData().getValue());
    assertEquals("Hello", execute("echoLiteral", literal("echo", "Hello")).getData().getLiteralData().getValue());
  }

  @Test
  public void processDescriptionSampleDescribesTheLiteralEchoWithTheDefault() throws Exception {
    // The output is a JAXBElement wrapping a ProcessDescriptionType; it must describe echoLiteral
    // and carry the given literal as the first input's default value.
    final ProcessDescriptionType description = (ProcessDescriptionType) ((JAXBElement<?>) content(execute("WPSProcessDescription",
        literal("echo", "preset")))).getValue();
    assertEquals("echoLiteral", description.getIdentifier().getValue());
    assertEquals("preset", description.getDataInputs().getInput().get(0).getLiteralData().getDefaultValue());
  }

  @Test
  public void markersDemoGivesAMessageAndARedPointMarker() throws Exception {
    // The presentation directives are expected in a fixed order: the message first, then the
    // marker.
    final List<JAXBElement<? extends PresentationDirectiveType>> directives = ((Group) content(execute("markersDemo"))).getValue()
        .getPresentationDirective();
    assertEquals("How do you do?", ((MessageType) directives.get(0).getValue()).getContent());
    final GeometryType geometry = ((MarkerType) directives.get(1).getValue()).getGeometry().getValue();
    assertEquals("POINT (49 8)", jts(geometry.getGeometry()).toText());
    // The symbolizer must be a PointSymbolizerType whose graphic starts with a MarkType; the
    // colours are compared as raw SVG parameter text, so the case of the hex digits matters.
    final MarkType mark = (MarkType) ((PointSymbolizerType) geometry.getSymbolizer().getValue()).getGraphic().getExternalGraphicOrMark()
        .get(0);
    assertEquals("#ff0000", mark.getFill().getSvgParameter().get(0).getContent().get(0));
    assertEquals("#0000FF", mark.getStroke().getSvgParameter().get(0).getContent().get(0));
  }

  @Test
  public void pointSamplesEchoOrBoxThePoint() throws Exception {
    // The input WKT has no space before the parenthesis, but JTS toText writes one, so the
    // expected strings use the JTS form.
    assertEquals("POINT (3 4)", geometry(execute("echoPoint", gml("echo", "POINT(3 4)"))).toText());
    assertEquals("POINT (0 0)", geometry(execute("echoPointDefault")).toText());
    assertEquals("POINT (3 4)", geometry(execute("echoPointDefault", gml("echo", "POINT(3 4)"))).toText());
    // The expected box reaches 500 units on each side of POINT(100 200): x runs from -400 to 600
    // and y from -300 to 700. equalsExact compares vertices in order, so the ring's starting
    // corner and direction are part of the expectation.
    assertTrue(geometry(execute("bboxPoint", gml("echo", "POINT(100 200)"))).equalsExact(
        new WKTReader().read("POLYGON((-400 -300, -400 700, 600 700, 600 -300, -400 -300))")));
  }

  @Test
  public void polygonSamplesBoxOrEchoThePolygon() throws Exception {
    // The triangle spans x 0..4 and y 0..3, so its envelope is the rectangle from (0,0) to (4,3),
    // expected as a ring that starts at the origin and goes up first.
    assertTrue(geometry(execute("bboxPolygon", gml("echo", "POLYGON((0 0, 4 1, 2 3, 0 0))"))).equalsExact(
        new WKTReader().read("POLYGON((0 0, 0 3, 4 3, 4 0, 0 0))")));
    final OutputDataType echo = execute("echoPolygon", gml("echo", "POLYGON((0 0, 4 1, 2 3, 0 0))"));
    assertEquals("POLYGON ((0 0, 4 1, 2 3, 0 0))", geometry(echo).toText());
    assertEquals(GmlConstants.POLYGON_SCHEMA_DESIGNATOR, echo.getData().getComplexData().getSchema());
  }

  @Test
  public void geometricMarkersCarryTheirPolygonAndArea() throws Exception {
    // A 2 by 2 square and a right triangle with legs 3 and 1; the triangle's area is 3 × 1 / 2 =
    // 1.5, which gives the message Area:1.5 on the second marker.
    final InputType first = gml("firstGeometry", "POLYGON((0 0, 2 0, 2 2, 0 2, 0 0))");
    final InputType second = gml("secondGeometry", "POLYGON((0 0, 3 0, 0 1, 0 0))");
    final List<JAXBElement<? extends PresentationDirectiveType>> markers = ((Group) content(execute(
        "sampleGroupOfGeometricMarkersWithMessagesProcess", first, second))).getValue().getPresentationDirective();
    // There is one marker per geometry input: two inputs give two directives here, and the third
    // input below, under its identifier as written, gives a third.
    assertEquals(2, markers.size());
    final MarkerType marker = (MarkerType) markers.get(1).getValue();
    assertEquals("POLYGON ((0 0, 3 0, 0 1, 0 0))", jts(marker.getGeometry().getValue().getGeometry()).toText());
    assertEquals("Area:1.5", marker.getMessage().getValue().getContent());
    assertEquals(3, ((Group) content(execute("sampleGroupOfGeometricMarkersWithMessagesProcess", first, second, gml("thridGeometry",
        "POLYGON((0 0, 1 0, 0 1, 0 0))")))).getValue().getPresentationDirective().size());
  }

  @Test
  public void resourceSamplesAnswerTheirDocuments() throws Exception {
    assertTrue(((Message) content(execute("sampleHTMLMessage"))).getValue().getContent().contains("<b>HTML</b>"));
    assertTrue(((Message) content(execute("SampleIntroductionMessage"))).getValue().getContent().contains("activated by default"));
    assertEquals(2, ((Group) content(execute("sampleMessageGroup"))).getValue().getPresentationDirective().size());
    // Process names are built by concatenation, for example sampleSymbolizedPoint and
    // samplePointMarker, and each JTS geometry type name must equal the kind.
    final String[] kinds = { "Point", "LineString", "Polygon" };
    for (String kind : kinds) {
      final GeometryType geometry = ((net.gallanix.ogc.wpspd.v_1_0_0.Geometry) content(execute("sampleSymbolized" + kind))).getValue();
      assertEquals(kind, jts(geometry.getGeometry()).getGeometryType());
      // Only the local part of the symbolizer element's name is checked, by its suffix, so any
      // kind of symbolizer passes.
      assertTrue(geometry.getSymbolizer().getName().getLocalPart().endsWith("Symbolizer"));
      final MarkerType marker = ((Marker) content(execute("sample" + kind + "Marker"))).getValue();
      assertEquals(kind, jts(marker.getGeometry().getValue().getGeometry()).getGeometryType());
      assertTrue(marker.getMessage().getValue().getContent().contains("<b>HTML</b>"));
    }
  }

  /**
   * Inputs keep their argument order; the process runs with language en, and only the first output
   * is returned. With no arguments the data inputs list is empty rather than absent.
   */
  private static OutputDataType execute(final String identifier, final InputType... inputs) throws Exception {
    final DataInputsType dataInputs = new DataInputsType();
    dataInputs.getInput().addAll(Arrays.asList(inputs));
    return registry.getProcessByIdentifier(WpsUtils.createCodeType(identifier)).execute(dataInputs, null, "en").getProcessOutputs()
        .getOutput().get(0);
  }

  /**
   * This assumes a complex output; callers cast the first content item to the JAXB type they
   * expect.
   */
  private static Object content(final OutputDataType output) {
    return output.getData().getComplexData().getContent().get(0);
  }

  private static InputType gml(final String identifier, final String wkt) throws Exception {
    return complex(identifier, new JTSToGML311GeometryConverter().createElement(new WKTReader().read(wkt)));
  }

  private static Geometry geometry(final OutputDataType output) throws Exception {
    return jts((JAXBElement<?>) content(output));
  }

  private static Geometry jts(final JAXBElement<?> element) throws Exception {
    return new GML311ToJTSGeometryConverter().createGeometry(new DefaultRootObjectLocator(element.getValue()), element.getValue());
  }
}
