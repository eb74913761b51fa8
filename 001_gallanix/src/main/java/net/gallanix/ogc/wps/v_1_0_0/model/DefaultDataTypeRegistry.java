/*
 * Keeps two independent lookups of data types, one keyed by Java class and one by schema
 * designator, each filled only by its own add method; a key never added gives null.
 */
package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Map-based data type registry, filled by WpsProcessConfigurator. A later entry for the same class
 * or designator replaces the earlier one.
 */
public class DefaultDataTypeRegistry implements DataTypeRegistry {

  /**
   * A data type added here is not put in the designator map, so a type that must be found both
   * ways needs both add calls.
   */
  private final Map<Class<?>, DataType<?>> dataTypesByDefaultClass = new HashMap<Class<?>, DataType<?>>();
  private final Map<String, DataType<?>> dataTypesBySchemaDesignator = new HashMap<String, DataType<?>>();

  public void addDataTypeForDefaultClass(final Class<?> typeClass, final DataType<?> dataType) {
    dataTypesByDefaultClass.put(typeClass, dataType);
  }

  public void addDataTypeForSchemaDesignator(final DataType<?> dataType) {
    // The key comes from the data type itself, so two data types with equal designators overwrite
    // each other.
    dataTypesBySchemaDesignator.put(dataType.getSchemaDesignator(), dataType);
  }

  @Override
  public DataType<?> getDataType(final String schemaDesignator) {
    return dataTypesBySchemaDesignator.get(schemaDesignator);
  }

  @Override
  public DataType<?> getDefaultDataType(final Class<?> typeClass) {
    return dataTypesByDefaultClass.get(typeClass);
  }
}
