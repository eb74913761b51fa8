/*
 * Collects the names by which presentation-directive elements are referred to, all derived from
 * one SchemaReference. For each of the seven local names it builds a designator string and a
 * DataType that binds the element to its generated class. It also builds a qualified XML name for
 * six of them, leaving out StyledFeatureCollection. Every derived field depends on WPS_PD, which
 * depends on LOCATION and NAMESPACE_URI.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.namespace.QName;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.SchemaReference;

public class WpspdSchemaConstants {

  /**
   * Private constructor, since only static members are used.
   */
  private WpspdSchemaConstants() {}

  /**
   * Unlike the local-name constants, these fields are not final. Reassigning LOCATION or
   * NAMESPACE_URI after class initialization would not change WPS_PD or any value already derived
   * from it.
   */
  public static String LOCATION = WpspdConstants.LOCATION;
  public static String NAMESPACE_URI = WpspdConstants.NAMESPACE_URI;
  public static SchemaReference WPS_PD = new SchemaReference(LOCATION, NAMESPACE_URI, "wps-pd");

  public static final String LINK_LOCAL_NAME = "Link";
  public static final String STYLED_FEATURE_COLLECTION_LOCAL_NAME = "StyledFeatureCollection";
  public static final String MESSAGE_LOCAL_NAME = "Message";
  public static final String VIEWPORT_LOCAL_NAME = "Viewport";
  public static final String MARKER_LOCAL_NAME = "Marker";
  public static final String GEOMETRY_LOCAL_NAME = "Geometry";
  public static final String GROUP_LOCAL_NAME = "Group";

  /**
   * Static fields initialize in textual order, and Java rejects a forward reference by simple name
   * in an initializer. So WPS_PD and the local names must stay declared above these lines.
   */
  public static String STYLED_FEATURE_COLLECTION_SCHEMA_DESIGNATOR = WPS_PD.elementDesignator(STYLED_FEATURE_COLLECTION_LOCAL_NAME);
  public static String LINK_SCHEMA_DESIGNATOR = WPS_PD.elementDesignator(LINK_LOCAL_NAME);
  public static String MESSAGE_SCHEMA_DESIGNATOR = WPS_PD.elementDesignator(MESSAGE_LOCAL_NAME);
  public static String VIEWPORT_SCHEMA_DESIGNATOR = WPS_PD.elementDesignator(VIEWPORT_LOCAL_NAME);
  public static String MARKER_SCHEMA_DESIGNATOR = WPS_PD.elementDesignator(MARKER_LOCAL_NAME);
  public static String GEOMETRY_SCHEMA_DESIGNATOR = WPS_PD.elementDesignator(GEOMETRY_LOCAL_NAME);
  public static String GROUP_SCHEMA_DESIGNATOR = WPS_PD.elementDesignator(GROUP_LOCAL_NAME);

  /**
   * No qualified-name constant exists for StyledFeatureCollection; code that needs one must build
   * it from WPS_PD.
   */
  public static QName LINK_ELEMENT_NAME = WPS_PD.qname(LINK_LOCAL_NAME);
  public static QName MESSAGE_ELEMENT_NAME = WPS_PD.qname(MESSAGE_LOCAL_NAME);
  public static QName VIEWPORT_ELEMENT_NAME = WPS_PD.qname(VIEWPORT_LOCAL_NAME);
  public static QName MARKER_ELEMENT_NAME = WPS_PD.qname(MARKER_LOCAL_NAME);
  public static QName GEOMETRY_ELEMENT_NAME = WPS_PD.qname(GEOMETRY_LOCAL_NAME);
  public static QName GROUP_ELEMENT_NAME = WPS_PD.qname(GROUP_LOCAL_NAME);

  /**
   * The class argument ties each DataType's type parameter to the generated element class, so the
   * constant can be used wherever a typed DataType is expected.
   */
  public static final DataType<StyledFeatureCollectionType> STYLED_FEATURE_COLLECTION_DATA_TYPE = WPS_PD.complexDataType(
      STYLED_FEATURE_COLLECTION_LOCAL_NAME,
      StyledFeatureCollectionType.class);
  public static final DataType<Link> LINK_DATA_TYPE = WPS_PD.complexDataType(
      LINK_LOCAL_NAME,
      Link.class);
  public static final DataType<Message> MESSAGE_DATA_TYPE = WPS_PD.complexDataType(
      MESSAGE_LOCAL_NAME,
      Message.class);
  public static final DataType<Viewport> VIEWPORT_DATA_TYPE = WPS_PD.complexDataType(
      VIEWPORT_LOCAL_NAME,
      Viewport.class);
  public static final DataType<Marker> MARKER_DATA_TYPE = WPS_PD.complexDataType(
      MARKER_LOCAL_NAME,
      Marker.class);
  public static final DataType<Geometry> GEOMETRY_DATA_TYPE = WPS_PD.complexDataType(
      GEOMETRY_LOCAL_NAME,
      Geometry.class);
  public static final DataType<Group> GROUP_DATA_TYPE = WPS_PD.complexDataType(
      GROUP_LOCAL_NAME,
      Group.class);
}
