package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * Finds data types by schema designator, or by the Java class of a parameter.
 */
public interface DataTypeRegistry {

  /**
   * Null when no data type has this designator.
   */
  DataType<?> getDataType(String schemaDesignator);

  /**
   * The data type that a parameter of this class gets by default; null when there is none.
   */
  DataType<?> getDefaultDataType(Class<?> typeClass);
}
