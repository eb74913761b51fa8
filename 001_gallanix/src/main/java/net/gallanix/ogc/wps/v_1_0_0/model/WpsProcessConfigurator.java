/*
 * Seeds the registries of a WPS process context with built-in mappings: Java classes to schema
 * data types, converters between value types, literal types and XML formats. The entry point
 * taking a DefaultWpsProcessContext pulls each registry from the context and hands it to a
 * matching overload, in the order data types, converters, literal types, formats, CRS. Each
 * per-registry overload is public and can also be called on its own. The class has no fields, so
 * nothing carries over from one call to the next. Every format gets MIME type text/xml and utf-8
 * encoding; JTS geometry formats are built through one private helper.
 */
package net.gallanix.ogc.wps.v_1_0_0.model;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPoint;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import javax.xml.datatype.XMLGregorianCalendar;

import net.gallanix.ogc.gml.v_3_1_1.GmlConstants;
import net.gallanix.ogc.ows.v_1_1_0.OwsConstants;
import net.gallanix.ogc.wps.v_1_0_0.WpsSchemaConstants;
import net.gallanix.ogc.wps.v_1_0_0.converter.ConcatenatedConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.DefaultJAXBElementTypeConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.DefaultTypeConverterRegistry;
import net.gallanix.ogc.wps.v_1_0_0.converter.DoubleFloatConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.GeometryConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.LongByteConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.LongIntegerConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.LongShortConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.ObjectElementConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.PrimitiveTypeConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.SingleItemTypeConverter;
import net.gallanix.ogc.wps.v_1_0_0.converter.SuperclassingConverter;
import net.gallanix.ogc.wps.v_1_0_0.procedure.DefaultWpsProcessContext;
import net.gallanix.ogc.wpspd.v_1_0_0.Group;
import net.gallanix.ogc.wpspd.v_1_0_0.Link;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;
import net.gallanix.ogc.wpspd.v_1_0_0.StyledFeatureCollectionType;
import net.gallanix.ogc.wpspd.v_1_0_0.Viewport;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdSchemaConstants;
import net.opengis.ows.v_1_1_0.BoundingBoxType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

import org.w3c.dom.Element;

/**
 * With no instance state, one configurator can be used for several contexts.
 */
public class WpsProcessConfigurator {

  /**
   * Each step passes one registry taken from the context's getters to the overload for that
   * registry type; the converter step also receives the context itself.
   */
  public void configure(DefaultWpsProcessContext wpsProcessContext) {
    configure(wpsProcessContext.getDataTypeRegistry());
    // The converter overload needs the whole context because its ObjectElementConverter is built
    // from the context's JAXB context.
    configure(wpsProcessContext, wpsProcessContext.getConverterRegistry());
    configure(wpsProcessContext.getLiteralTypeRegistry());
    configure(wpsProcessContext.getFormatRegistry());
    configure(wpsProcessContext.getCRSRegistry());
  }

  /**
   * Each block maps one or more Java classes to a data type as their default class, then registers
   * that data type under its schema designator. Several classes can share one data type, so
   * registering a new class against an existing type needs only the first call.
   */
  public void configure(DefaultDataTypeRegistry registry) {
    // Both plain Object and a DOM Element default to the anyType data type, so untyped values and
    // raw XML share one type, which is then registered once by designator.
    registry.addDataTypeForDefaultClass(Object.class, XmlSchemaConstants.ANY_TYPE_DATA_TYPE);
    registry.addDataTypeForDefaultClass(Element.class, XmlSchemaConstants.ANY_TYPE_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(XmlSchemaConstants.ANY_TYPE_DATA_TYPE);
    
    registry.addDataTypeForDefaultClass(String.class, XmlSchemaConstants.STRING_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(XmlSchemaConstants.STRING_DATA_TYPE);

    // All four integer widths, boxed and primitive, collapse onto the single long data type. For
    // example, an int or a Byte parameter is described as long; the width converters registered in
    // the converter overload are what bridge those narrower values.
    registry.addDataTypeForDefaultClass(Long.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForDefaultClass(long.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForDefaultClass(Integer.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForDefaultClass(int.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForDefaultClass(Short.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForDefaultClass(short.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForDefaultClass(Byte.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForDefaultClass(byte.class, XmlSchemaConstants.LONG_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(XmlSchemaConstants.LONG_DATA_TYPE);

    // Float and float fold into the double data type in the same way; the double-to-float
    // converter covers the narrowing.
    registry.addDataTypeForDefaultClass(Double.class, XmlSchemaConstants.DOUBLE_DATA_TYPE);
    registry.addDataTypeForDefaultClass(double.class, XmlSchemaConstants.DOUBLE_DATA_TYPE);
    registry.addDataTypeForDefaultClass(Float.class, XmlSchemaConstants.DOUBLE_DATA_TYPE);
    registry.addDataTypeForDefaultClass(float.class, XmlSchemaConstants.DOUBLE_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(XmlSchemaConstants.DOUBLE_DATA_TYPE);

    registry.addDataTypeForDefaultClass(Boolean.class, XmlSchemaConstants.BOOLEAN_DATA_TYPE);
    registry.addDataTypeForDefaultClass(boolean.class, XmlSchemaConstants.BOOLEAN_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(XmlSchemaConstants.BOOLEAN_DATA_TYPE);

    // XMLGregorianCalendar is the only class given the date data type.
    registry.addDataTypeForDefaultClass(XMLGregorianCalendar.class, XmlSchemaConstants.DATE_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(XmlSchemaConstants.DATE_DATA_TYPE);

    registry.addDataTypeForDefaultClass(BoundingBoxType.class, OwsConstants.BOUNDING_BOX_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(OwsConstants.BOUNDING_BOX_DATA_TYPE);

    // Each JTS geometry class gets its own GML data type rather than sharing the general geometry
    // type.
    registry.addDataTypeForDefaultClass(Point.class, GmlConstants.POINT_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.POINT_DATA_TYPE);

    registry.addDataTypeForDefaultClass(LineString.class, GmlConstants.LINE_STRING_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.LINE_STRING_DATA_TYPE);

    registry.addDataTypeForDefaultClass(Polygon.class, GmlConstants.POLYGON_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.POLYGON_DATA_TYPE);

    // The abstract JTS Geometry class itself maps to the general GML geometry data type.
    registry.addDataTypeForDefaultClass(Geometry.class, GmlConstants.GEOMETRY_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.GEOMETRY_DATA_TYPE);

    registry.addDataTypeForDefaultClass(MultiPoint.class, GmlConstants.MULTI_POINT_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.MULTI_POINT_DATA_TYPE);

    registry.addDataTypeForDefaultClass(MultiLineString.class, GmlConstants.MULTI_LINE_STRING_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.MULTI_LINE_STRING_DATA_TYPE);

    registry.addDataTypeForDefaultClass(MultiPolygon.class, GmlConstants.MULTI_POLYGON_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.MULTI_POLYGON_DATA_TYPE);

    // GeometryCollection is paired with the multi-geometry data type; the format overload uses the
    // same pairing.
    registry.addDataTypeForDefaultClass(GeometryCollection.class, GmlConstants.MULTI_GEOMETRY_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(GmlConstants.MULTI_GEOMETRY_DATA_TYPE);

    // The wpspd classes from here on come from the process-description schema, each with its own
    // data type.
    registry.addDataTypeForDefaultClass(Link.class, WpspdSchemaConstants.LINK_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpspdSchemaConstants.LINK_DATA_TYPE);

    registry.addDataTypeForDefaultClass(Message.class, WpspdSchemaConstants.MESSAGE_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpspdSchemaConstants.MESSAGE_DATA_TYPE);

    registry.addDataTypeForDefaultClass(Viewport.class, WpspdSchemaConstants.VIEWPORT_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpspdSchemaConstants.VIEWPORT_DATA_TYPE);

    registry.addDataTypeForDefaultClass(Marker.class, WpspdSchemaConstants.MARKER_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpspdSchemaConstants.MARKER_DATA_TYPE);

    // Fully qualified because this wpspd Geometry shares its simple name with the imported JTS
    // Geometry; it maps to the wpspd geometry data type, not the GML one.
    registry.addDataTypeForDefaultClass(net.gallanix.ogc.wpspd.v_1_0_0.Geometry.class,
        WpspdSchemaConstants.GEOMETRY_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpspdSchemaConstants.GEOMETRY_DATA_TYPE);

    registry.addDataTypeForDefaultClass(Group.class, WpspdSchemaConstants.GROUP_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpspdSchemaConstants.GROUP_DATA_TYPE);

    registry.addDataTypeForDefaultClass(StyledFeatureCollectionType.class,
        WpspdSchemaConstants.STYLED_FEATURE_COLLECTION_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpspdSchemaConstants.STYLED_FEATURE_COLLECTION_DATA_TYPE);

    // The WPS process description type is registered as a data type too, so a process can take or
    // return one.
    registry.addDataTypeForDefaultClass(ProcessDescriptionType.class,
        WpsSchemaConstants.PROCESSDESCRIPTION_DATA_TYPE);
    registry.addDataTypeForSchemaDesignator(WpsSchemaConstants.PROCESSDESCRIPTION_DATA_TYPE);
  }

  /**
   * Registers five literal types, one for each scalar data type registered above: string, long,
   * double, boolean and date. Geometry, bounding box and anyType get no literal type here.
   */
  public void configure(DefaultLiteralTypeRegistry literalTypeRegistry) {
    literalTypeRegistry.add(XmlSchemaConstants.STRING_LITERAL_TYPE);
    literalTypeRegistry.add(XmlSchemaConstants.LONG_LITERAL_TYPE);
    literalTypeRegistry.add(XmlSchemaConstants.DOUBLE_LITERAL_TYPE);
    literalTypeRegistry.add(XmlSchemaConstants.BOOLEAN_LITERAL_TYPE);
    literalTypeRegistry.add(XmlSchemaConstants.DATE_LITERAL_TYPE);
  }

  public void configure(DefaultCRSRegistry registry) {
  }

  /**
   * The unchecked warning is suppressed because the converter classes are built with generic
   * arguments the registry accepts only in raw form.
   */
  @SuppressWarnings("unchecked")
  public void configure(DefaultWpsProcessContext wpsProcessContext, DefaultTypeConverterRegistry registry) {
    registry.addConverter(new ObjectElementConverter(wpsProcessContext.getJAXBContext()));
    // One PrimitiveTypeConverter is added for each primitive class that matches its data type's
    // own width: long, double and boolean.
    registry.addConverter(new PrimitiveTypeConverter<Long>(long.class));
    registry.addConverter(new PrimitiveTypeConverter<Double>(double.class));
    registry.addConverter(new PrimitiveTypeConverter<Boolean>(boolean.class));

    // The same LongIntegerConverter instance is registered on its own and reused as the first
    // stage of a ConcatenatedConverter whose second stage is the int primitive converter. Together
    // they give both Integer and int, which the data type registry maps to the long type, a
    // registered converter.
    final LongIntegerConverter longIntegerConverter = new LongIntegerConverter();
    registry.addConverter(longIntegerConverter);
    registry.addConverter(new ConcatenatedConverter<Integer, Long>(longIntegerConverter, new PrimitiveTypeConverter<Integer>(int.class)));

    // Same two-step pattern for Short and short against the long type.
    final LongShortConverter longShortConverter = new LongShortConverter();
    registry.addConverter(longShortConverter);
    registry.addConverter(new ConcatenatedConverter<Short, Long>(longShortConverter, new PrimitiveTypeConverter<Short>(short.class)));

    // Same two-step pattern for Byte and byte against the long type.
    final LongByteConverter longByteConverter = new LongByteConverter();
    registry.addConverter(longByteConverter);
    registry.addConverter(new ConcatenatedConverter<Byte, Long>(longByteConverter, new PrimitiveTypeConverter<Byte>(byte.class)));

    // Same pattern for Float and float against the double type, with the double-to-float converter
    // as first stage.
    final DoubleFloatConverter doubleFloatConverter = new DoubleFloatConverter();
    registry.addConverter(doubleFloatConverter);
    registry.addConverter(new ConcatenatedConverter<Float, Double>(doubleFloatConverter, new PrimitiveTypeConverter<Float>(float.class)));

    // Only Polygon gets a superclassing converter to the general Geometry class here; Point,
    // LineString and the multi types get none in this method.
    registry.addConverter(new SuperclassingConverter<Geometry, Polygon>(Geometry.class, Polygon.class));
  }

  /**
   * Each block builds one Format from a data type, a FormatId of MIME type, encoding and schema
   * designator, and a converter. Element classes use SingleItemTypeConverter, JTS geometries use
   * GeometryConverter through the helper, and types needing an element name use
   * DefaultJAXBElementTypeConverter with a QName.
   */
  @SuppressWarnings("unchecked")
  public void configure(DefaultFormatRegistry formatRegistry) {
    // Shared by the formats built in this method; the geometry helper uses its own "text/xml"
    // literal, so changing this value leaves the geometry formats as they are.
    final String xmlMimeType = "text/xml";

    // The anyType format converts single items of class Object, matching the anyType data type's
    // default class.
    final Format<Object> anyTypeFormat = new DefaultFormat<Object>(
        XmlSchemaConstants.ANY_TYPE_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", XmlSchemaConstants.ANY_TYPE_SCHEMA_DESIGNATOR),
        new SingleItemTypeConverter<Object>(Object.class));
    // Every format in this method is passed first to addDefaultFormat and then to addFormat; a new
    // format should follow the same pair.
    formatRegistry.addDefaultFormat(anyTypeFormat);
    formatRegistry.addFormat(anyTypeFormat);

    // The helper fixes MIME type and encoding, so each geometry format differs only in data type,
    // schema designator and class.
    final Format<Point> pointFormat = createGeometryFormat(GmlConstants.POINT_DATA_TYPE,
        GmlConstants.POINT_SCHEMA_DESIGNATOR,
        Point.class);
    formatRegistry.addDefaultFormat(pointFormat);
    formatRegistry.addFormat(pointFormat);
	
    final Format<LineString> lineStringFormat = createGeometryFormat(GmlConstants.LINE_STRING_DATA_TYPE,
        GmlConstants.LINE_STRING_SCHEMA_DESIGNATOR,
        LineString.class);
    formatRegistry.addDefaultFormat(lineStringFormat);
    formatRegistry.addFormat(lineStringFormat);

    final Format<Polygon> polygonFormat = createGeometryFormat(GmlConstants.POLYGON_DATA_TYPE,
        GmlConstants.POLYGON_SCHEMA_DESIGNATOR,
        Polygon.class);
    formatRegistry.addDefaultFormat(polygonFormat);
    formatRegistry.addFormat(polygonFormat);

    final Format<Geometry> geometryFormat = createGeometryFormat(GmlConstants.GEOMETRY_DATA_TYPE,
        GmlConstants.GEOMETRY_SCHEMA_DESIGNATOR,
        Geometry.class);
    formatRegistry.addDefaultFormat(geometryFormat);
    formatRegistry.addFormat(geometryFormat);

    final Format<MultiPoint> multiPointFormat = createGeometryFormat(GmlConstants.MULTI_POINT_DATA_TYPE,
        GmlConstants.MULTI_POINT_SCHEMA_DESIGNATOR,
        MultiPoint.class);
    formatRegistry.addDefaultFormat(multiPointFormat);
    formatRegistry.addFormat(multiPointFormat);

    final Format<MultiLineString> multiLineStringFormat = createGeometryFormat(GmlConstants.MULTI_LINE_STRING_DATA_TYPE,
        GmlConstants.MULTI_LINE_STRING_SCHEMA_DESIGNATOR,
        MultiLineString.class);
    formatRegistry.addDefaultFormat(multiLineStringFormat);
    formatRegistry.addFormat(multiLineStringFormat);

    final Format<MultiPolygon> multiPolygonFormat = createGeometryFormat(GmlConstants.MULTI_POLYGON_DATA_TYPE,
        GmlConstants.MULTI_POLYGON_SCHEMA_DESIGNATOR,
        MultiPolygon.class);
    formatRegistry.addDefaultFormat(multiPolygonFormat);
    formatRegistry.addFormat(multiPolygonFormat);

    // GeometryCollection goes with the multi-geometry designator, as in the data type registry.
    final Format<GeometryCollection> multiGeometryFormat = createGeometryFormat(GmlConstants.MULTI_GEOMETRY_DATA_TYPE,
        GmlConstants.MULTI_GEOMETRY_SCHEMA_DESIGNATOR,
        GeometryCollection.class);
    formatRegistry.addDefaultFormat(multiGeometryFormat);
    formatRegistry.addFormat(multiGeometryFormat);

    // Each wpspd element class gets a SingleItemTypeConverter keyed by that class, with its own
    // schema designator.
    final Format<Link> linkFormat = new DefaultFormat<Link>(
        WpspdSchemaConstants.LINK_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpspdSchemaConstants.LINK_SCHEMA_DESIGNATOR),
        new SingleItemTypeConverter<Link>(Link.class));
    formatRegistry.addDefaultFormat(linkFormat);
    formatRegistry.addFormat(linkFormat);

    final Format<Message> messageFormat = new DefaultFormat<Message>(
        WpspdSchemaConstants.MESSAGE_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpspdSchemaConstants.MESSAGE_SCHEMA_DESIGNATOR),
        new SingleItemTypeConverter<Message>(Message.class));
    formatRegistry.addDefaultFormat(messageFormat);
    formatRegistry.addFormat(messageFormat);

    final Format<Viewport> viewportFormat = new DefaultFormat<Viewport>(
        WpspdSchemaConstants.VIEWPORT_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpspdSchemaConstants.VIEWPORT_SCHEMA_DESIGNATOR),
        new SingleItemTypeConverter<Viewport>(Viewport.class));
    formatRegistry.addDefaultFormat(viewportFormat);
    formatRegistry.addFormat(viewportFormat);

    final Format<Marker> markerFormat = new DefaultFormat<Marker>(
        WpspdSchemaConstants.MARKER_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpspdSchemaConstants.MARKER_SCHEMA_DESIGNATOR),
        new SingleItemTypeConverter<Marker>(Marker.class));
    formatRegistry.addDefaultFormat(markerFormat);
    formatRegistry.addFormat(markerFormat);

    // The wpspd Geometry is built like the other wpspd classes with a single-item converter, not
    // through the JTS geometry helper.
    final Format<net.gallanix.ogc.wpspd.v_1_0_0.Geometry> wpspdGeometryFormat = new DefaultFormat<net.gallanix.ogc.wpspd.v_1_0_0.Geometry>(
        WpspdSchemaConstants.GEOMETRY_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpspdSchemaConstants.GEOMETRY_SCHEMA_DESIGNATOR),
        new SingleItemTypeConverter<net.gallanix.ogc.wpspd.v_1_0_0.Geometry>(net.gallanix.ogc.wpspd.v_1_0_0.Geometry.class));
    formatRegistry.addDefaultFormat(wpspdGeometryFormat);
    formatRegistry.addFormat(wpspdGeometryFormat);

    final Format<Group> groupFormat = new DefaultFormat<Group>(
        WpspdSchemaConstants.GROUP_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpspdSchemaConstants.GROUP_SCHEMA_DESIGNATOR),
        new SingleItemTypeConverter<Group>(Group.class));
    formatRegistry.addDefaultFormat(groupFormat);
    formatRegistry.addFormat(groupFormat);

    // StyledFeatureCollectionType has no element class of its own, so it is wrapped in a
    // pd:StyledFeatureCollection element like the process description below.
    final Format<StyledFeatureCollectionType> styledFeatureCollectionFormat = new DefaultFormat<StyledFeatureCollectionType>(
        WpspdSchemaConstants.STYLED_FEATURE_COLLECTION_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpspdSchemaConstants.STYLED_FEATURE_COLLECTION_SCHEMA_DESIGNATOR),
        new DefaultJAXBElementTypeConverter<StyledFeatureCollectionType>(StyledFeatureCollectionType.class,
            WpspdSchemaConstants.WPS_PD.qname(WpspdSchemaConstants.STYLED_FEATURE_COLLECTION_LOCAL_NAME)));
    formatRegistry.addDefaultFormat(styledFeatureCollectionFormat);
    formatRegistry.addFormat(styledFeatureCollectionFormat);

    // The QName fixes the element as wps:ProcessDescription in the WPS 1.0.0 namespace. This
    // converter needs it, unlike the single-item converters of the element classes above.
    final Format<ProcessDescriptionType> processDescriptionFormat = new DefaultFormat<ProcessDescriptionType>(
        WpsSchemaConstants.PROCESSDESCRIPTION_DATA_TYPE,
        new FormatId(xmlMimeType, "utf-8", WpsSchemaConstants.PROCESSDESCRIPTION_SCHEMA_DESIGNATOR),
        new DefaultJAXBElementTypeConverter<ProcessDescriptionType>(ProcessDescriptionType.class,
            WpsSchemaConstants.WPS.qname(WpsSchemaConstants.PROCESSDESCRIPTION_LOCAL_NAME)));
    formatRegistry.addDefaultFormat(processDescriptionFormat);
    formatRegistry.addFormat(processDescriptionFormat);
  }

  /**
   * Builds a format with text/xml, utf-8 and the given designator, converting through a
   * GeometryConverter for the given class. The bound T extends the JTS Geometry, and the data type
   * and class share T, so for example a Point data type cannot be paired with the Polygon class
   * without a compile error.
   */
  private <T extends Geometry> Format<T> createGeometryFormat(DataType<T> dataType, String schemaDesignator, Class<T> geometryClass) {
    final FormatId formatId = new FormatId("text/xml", "utf-8", schemaDesignator);
    return new DefaultFormat<T>(dataType, formatId, new GeometryConverter<T>(geometryClass));
  }
}
