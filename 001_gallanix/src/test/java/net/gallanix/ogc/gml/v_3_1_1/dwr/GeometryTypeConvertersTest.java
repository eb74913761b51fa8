/*
 * Builds GML 3.1.1 geometries from WKT through JTS and checks how dwr.xml's converters send each
 * one out: nested coordinate arrays of doubles plus a type name. Reading the form back must give
 * exactly the matching GML class, and sending that out again must give the same form. One
 * converter manager serves every test.
 */
package net.gallanix.ogc.gml.v_3_1_1.dwr;

import static org.junit.Assert.assertEquals;

import com.vividsolutions.jts.io.WKTReader;

import net.gallanix.commons.dwr.convert.DwrXmlConverters;
import net.opengis.gml.v_3_1_1.LineStringType;
import net.opengis.gml.v_3_1_1.MultiLineStringType;
import net.opengis.gml.v_3_1_1.MultiPolygonType;
import net.opengis.gml.v_3_1_1.PointType;
import net.opengis.gml.v_3_1_1.PolygonType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.jvnet.ogc.gml.v_3_1_1.jts.JTSToGML311GeometryConverter;

/**
 * The GML geometry converters of dwr.xml, through DWR's converter manager.
 */
public class GeometryTypeConvertersTest {

  /**
   * Built once in setUp and shared by all tests.
   */
  private static DwrXmlConverters dwr;

  @BeforeClass
  public static void setUp() throws Exception {
    dwr = new DwrXmlConverters();
  }

  /**
   * The GML geometry of the WKT text goes out in the given form, and the form comes in as a
   * geometry of the given type that goes out the same again.
   */
  private static void assertConverts(final Class<?> type, final String wkt, final String form) throws Exception {
    // getValue unwraps the JAXBElement, so it is the geometry type itself that is converted.
    assertEquals(form, dwr.outbound(new JTSToGML311GeometryConverter().createElement(new WKTReader().read(wkt)).getValue()));
    final Object in = dwr.inbound(type, form);
    // The exact class is compared, so a subclass or another geometry type fails the test.
    assertEquals(type, in.getClass());
    assertEquals(form, dwr.outbound(in));
  }

  @Test
  public void point() throws Exception {
    assertConverts(PointType.class, "POINT (1 2)", "{coordinates:[1.0,2.0],type:\"Point\"}");
  }

  @Test
  public void lineString() throws Exception {
    assertConverts(LineStringType.class, "LINESTRING (1 2, 3 4)", "{coordinates:[[1.0,2.0],[3.0,4.0]],type:\"LineString\"}");
  }

  @Test
  public void polygonGivesExteriorThenHoles() throws Exception {
    // The exterior ring comes first, then each hole in WKT order. Every ring repeats its first
    // point at the end.
    assertConverts(PolygonType.class, "POLYGON ((0 0, 9 0, 9 9, 0 0), (1 1, 2 1, 2 2, 1 1), (5 1, 6 1, 6 2, 5 1))",
        "{coordinates:[[[0.0,0.0],[9.0,0.0],[9.0,9.0],[0.0,0.0]],[[1.0,1.0],[2.0,1.0],[2.0,2.0],[1.0,1.0]],"
            + "[[5.0,1.0],[6.0,1.0],[6.0,2.0],[5.0,1.0]]],type:\"Polygon\"}");
  }

  @Test
  public void multiLineString() throws Exception {
    // Each line keeps its own point count, here two and three.
    assertConverts(MultiLineStringType.class, "MULTILINESTRING ((1 2, 3 4), (5 6, 7 8, 9 0))",
        "{coordinates:[[[1.0,2.0],[3.0,4.0]],[[5.0,6.0],[7.0,8.0],[9.0,0.0]]],type:\"MultiLineString\"}");
  }

  @Test
  public void multiPolygon() throws Exception {
    // One level deeper than a polygon: a list of polygons, each a list of rings, each a list of
    // points.
    assertConverts(MultiPolygonType.class, "MULTIPOLYGON (((0 0, 9 0, 9 9, 0 0), (1 1, 2 1, 2 2, 1 1)), ((20 20, 30 20, 30 30, 20 20)))",
        "{coordinates:[[[[0.0,0.0],[9.0,0.0],[9.0,9.0],[0.0,0.0]],[[1.0,1.0],[2.0,1.0],[2.0,2.0],[1.0,1.0]]],"
            + "[[[20.0,20.0],[30.0,20.0],[30.0,30.0],[20.0,20.0]]]],type:\"MultiPolygon\"}");
  }
}
