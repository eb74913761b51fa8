/*
 * Gathers fixed GML 3.1.1 metadata for use elsewhere. It holds the JAXB context path for the
 * generated GML classes and two SMIL packages, and a SchemaReference built from the GML schema
 * location, namespace and default prefix. It also gives eight geometry local names, each with a
 * designator, a QName and a DataType tied to a JTS geometry class, all derived from that
 * SchemaReference. The derived values are computed once at class initialization, in declaration
 * order.
 */
package net.gallanix.ogc.gml.v_3_1_1;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPoint;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import javax.xml.namespace.QName;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.SchemaReference;
import net.opengis.gml.v_3_1_1.ObjectFactory;

public class GmlConstants {

  /**
   * Only static members are meant to be used.
   */
  private GmlConstants() {
    // Prevent instantiation
  }

  public static final String PACKAGE_NAME = ObjectFactory.class.getPackage().getName();

  /**
   * Package names joined by colons, the JAXB context path form, so one context covers GML and both
   * SMIL packages.
   */
  public static final String CONTEXT_PATH = PACKAGE_NAME + ":" + org.w3.smil.v_2_0.ObjectFactory.class.getPackage().getName()
      + ":" + org.w3.smil.v_2_0.language.ObjectFactory.class.getPackage().getName();

  public static String LOCATION = "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd";
  public static String NAMESPACE_URI = "http://www.opengis.net/gml";
  public static String DEFAULT_PREFIX = "gml";
  /**
   * Every designator, QName and DataType below is derived from this reference; reassigning
   * LOCATION, NAMESPACE_URI or DEFAULT_PREFIX later does not update any of them.
   */
  public static SchemaReference GML = new SchemaReference(LOCATION, NAMESPACE_URI, DEFAULT_PREFIX);

  public static final String POINT_LOCAL_NAME = "Point";
  public static final String LINE_STRING_LOCAL_NAME = "LineString";
  public static final String POLYGON_LOCAL_NAME = "Polygon";

  /**
   * The generic geometry name, bound to the JTS Geometry base class below.
   */
  public static final String GEOMETRY_LOCAL_NAME = "Geometry";

  public static final String MULTI_POINT_LOCAL_NAME = "MultiPoint";
  public static final String MULTI_LINE_STRING_LOCAL_NAME = "MultiLineString";
  public static final String MULTI_POLYGON_LOCAL_NAME = "MultiPolygon";
  /**
   * The one name that does not match a JTS class name; its DataType binds it to
   * GeometryCollection.
   */
  public static final String MULTI_GEOMETRY_LOCAL_NAME = "MultiGeometry";

  /**
   * Each designator comes from GML's elementDesignator for the matching local name.
   */
  public static String POINT_SCHEMA_DESIGNATOR = GML.elementDesignator(POINT_LOCAL_NAME);
  public static String LINE_STRING_SCHEMA_DESIGNATOR = GML.elementDesignator(LINE_STRING_LOCAL_NAME);
  public static String POLYGON_SCHEMA_DESIGNATOR = GML.elementDesignator(POLYGON_LOCAL_NAME);

  public static String GEOMETRY_SCHEMA_DESIGNATOR = GML.elementDesignator(GEOMETRY_LOCAL_NAME);

  public static String MULTI_POINT_SCHEMA_DESIGNATOR = GML.elementDesignator(MULTI_POINT_LOCAL_NAME);
  public static String MULTI_LINE_STRING_SCHEMA_DESIGNATOR = GML.elementDesignator(MULTI_LINE_STRING_LOCAL_NAME);
  public static String MULTI_POLYGON_SCHEMA_DESIGNATOR = GML.elementDesignator(MULTI_POLYGON_LOCAL_NAME);
  public static String MULTI_GEOMETRY_SCHEMA_DESIGNATOR = GML.elementDesignator(MULTI_GEOMETRY_LOCAL_NAME);

  /**
   * Element QNames built by GML from the same local names.
   */
  public static QName POINT_ELEMENT_NAME = GML.qname(POINT_LOCAL_NAME);
  public static QName LINE_STRING_ELEMENT_NAME = GML.qname(LINE_STRING_LOCAL_NAME);
  public static QName POLYGON_ELEMENT_NAME = GML.qname(POLYGON_LOCAL_NAME);
  public static QName GEOMETRY_ELEMENT_NAME = GML.qname(GEOMETRY_LOCAL_NAME);
  public static QName MULTI_POINT_ELEMENT_NAME = GML.qname(MULTI_POINT_LOCAL_NAME);
  public static QName MULTI_LINE_STRING_ELEMENT_NAME = GML.qname(MULTI_LINE_STRING_LOCAL_NAME);
  public static QName MULTI_POLYGON_ELEMENT_NAME = GML.qname(MULTI_POLYGON_LOCAL_NAME);
  public static QName MULTI_GEOMETRY_ELEMENT_NAME = GML.qname(MULTI_GEOMETRY_LOCAL_NAME);

  /**
   * Each DataType pairs a GML local name with the JTS class that holds its value, and the generic
   * parameter carries that class through to callers.
   */
  public static final DataType<Polygon> POLYGON_DATA_TYPE = GML.complexDataType(POLYGON_LOCAL_NAME, Polygon.class);
  public static final DataType<LineString> LINE_STRING_DATA_TYPE = GML.complexDataType(LINE_STRING_LOCAL_NAME, LineString.class);
  public static final DataType<Point> POINT_DATA_TYPE = GML.complexDataType(POINT_LOCAL_NAME, Point.class);
  public static final DataType<Geometry> GEOMETRY_DATA_TYPE = GML.complexDataType(GEOMETRY_LOCAL_NAME, Geometry.class);
  public static final DataType<MultiPolygon> MULTI_POLYGON_DATA_TYPE = GML.complexDataType(MULTI_POLYGON_LOCAL_NAME,
      MultiPolygon.class);
  public static final DataType<MultiLineString> MULTI_LINE_STRING_DATA_TYPE = GML.complexDataType(MULTI_LINE_STRING_LOCAL_NAME,
      MultiLineString.class);
  public static final DataType<MultiPoint> MULTI_POINT_DATA_TYPE = GML.complexDataType(MULTI_POINT_LOCAL_NAME, MultiPoint.class);
  /**
   * "MultiGeometry" is bound to the general JTS GeometryCollection.
   */
  public static final DataType<GeometryCollection> MULTI_GEOMETRY_DATA_TYPE = GML.complexDataType(MULTI_GEOMETRY_LOCAL_NAME,
      GeometryCollection.class);

}
