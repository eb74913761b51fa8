package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * A WPS data type: the schema designator that names it, its kind, and the Java class its values
 * have. Literal types, formats and converters all work with values of the target class.
 */
public class DataType<T> {

  private final String schemaDesignator;
  private final Class<T> targetClass;
  private final DataTypeType type;

  public DataType(final String schemaDesignator, final Class<T> targetClass, final DataTypeType type) {
    this.schemaDesignator = schemaDesignator;
    this.targetClass = targetClass;
    this.type = type;
  }

  /**
   * For example "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd#Point".
   */
  public String getSchemaDesignator() {
    return schemaDesignator;
  }

  /**
   * The part of the designator after '#', for example "Point".
   */
  public String getName() {
    return schemaDesignator.substring(schemaDesignator.lastIndexOf('#') + 1);
  }

  public Class<T> getTargetClass() {
    return targetClass;
  }

  public DataTypeType getType() {
    return type;
  }

  @Override
  public String toString() {
    return type + " " + schemaDesignator;
  }
}
