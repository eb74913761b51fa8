package net.gallanix.ogc.ows.v_1_1_0;

import javax.xml.namespace.QName;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.DataTypeType;
import net.gallanix.ogc.wps.v_1_0_0.model.SchemaReference;
import net.opengis.ows.v_1_1_0.BoundingBoxType;

/**
 * Schema reference, namespace, element names and the bounding box data type of OWS 1.1.
 */
public class OwsConstants {

  private OwsConstants() {
    // Prevent instantiation
  }

  public static final String LOCATION = "http://schemas.opengis.net/ows/1.1.0/owsAll.xsd";
  public static final String NAMESPACE_URI = "http://www.opengis.net/ows/1.1";
  public static final String DEFAULT_PREFIX = "ows";

  public static final SchemaReference OWS = new SchemaReference(LOCATION, NAMESPACE_URI, DEFAULT_PREFIX);

  /**
   * Element names of the request methods inside an HTTP DCP.
   */
  public static final QName GET_NAME = OWS.qname("Get");
  public static final QName POST_NAME = OWS.qname("Post");

  public static final String BOUNDING_BOX_LOCAL_NAME = "BoundingBox";

  public static final DataType<BoundingBoxType> BOUNDING_BOX_DATA_TYPE = new DataType<BoundingBoxType>(
      OWS.elementDesignator(BOUNDING_BOX_LOCAL_NAME), BoundingBoxType.class, DataTypeType.BBOX);
}
