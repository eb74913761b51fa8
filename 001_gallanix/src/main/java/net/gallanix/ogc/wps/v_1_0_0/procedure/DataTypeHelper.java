package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.text.MessageFormat;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.DataTypeRegistry;

/**
 * Picks the WPS data type of a parameter.
 */
public class DataTypeHelper {

  private static final String DEFAULT_SCHEMA_DESIGNATOR = "##default";

  private final DataTypeRegistry dataTypeRegistry;

  public DataTypeHelper(DataTypeRegistry dataTypeRegistry) {
    this.dataTypeRegistry = dataTypeRegistry;
  }

  /**
   * The data type named by the parameter's schema designator; without one, the data type of its
   * deprecated parameter type, which by default is the registry's data type for the class. An array
   * class stands for its elements. Throws IllegalArgumentException when no data type is found.
   */
  @SuppressWarnings("deprecation")
  public DataType<?> getDataType(ParameterDescription parameterDescription, Class<?> typeClass) {
    final Class<?> valueClass = typeClass.isArray() ? typeClass.getComponentType() : typeClass;
    final String schemaDesignator = parameterDescription.getDataType().schemaDesignator();
    final DataType<?> dataType;
    if (DEFAULT_SCHEMA_DESIGNATOR.equals(schemaDesignator)) {
      dataType = parameterDescription.getParameterType().getDataType(dataTypeRegistry, valueClass);
    }
    else {
      dataType = dataTypeRegistry.getDataType(schemaDesignator);
    }
    if (dataType == null) {
      throw new IllegalArgumentException(MessageFormat.format("No data type for the parameter [{0}] of class [{1}].",
          parameterDescription.getId(), valueClass.getName()));
    }
    return dataType;
  }
}
