/*
 * Holds the Symbology Encoding 1.1.0 namespace URI, preferred XML prefix and schema location.
 */
package net.gallanix.ogc.se.v_1_1_0;

public class SeConstants {
  private SeConstants() {
    // do nothing
  }

  public static String LOCATION = "http://schemas.opengis.net/se/1.1.0/FeatureStyle.xsd";

  public static String NAMESPACE_URI = "http://www.opengis.net/se";

  public static String DEFAULT_PREFIX = "se";
}
