/*
 * Holds static schema constants for the WPS ProcessDescription element: a schema reference built
 * from the WPS location, namespace and prefix, plus the element designator and the complex data
 * type derived from it.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.SchemaReference;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

public class WpsSchemaConstants
{
  private WpsSchemaConstants()
  {
    // to prevent instantiation
  }

  /**
   * Must stay declared above the two fields that call it, because static fields initialise in
   * textual order and it would still be null there.
   */
  public static SchemaReference WPS = new SchemaReference(
      WpsConstants.LOCATION, WpsConstants.NAMESPACE_URI, WpsConstants.DEFAULT_PREFIX);

  public static final String PROCESSDESCRIPTION_LOCAL_NAME = "ProcessDescription";

  public static String PROCESSDESCRIPTION_SCHEMA_DESIGNATOR = WPS
      .elementDesignator(PROCESSDESCRIPTION_LOCAL_NAME);

  public static final DataType<ProcessDescriptionType> PROCESSDESCRIPTION_DATA_TYPE = WPS
      .complexDataType(PROCESSDESCRIPTION_LOCAL_NAME, ProcessDescriptionType.class);

}
