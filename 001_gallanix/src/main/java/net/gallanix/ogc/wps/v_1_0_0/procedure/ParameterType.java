/*
 * Maps each supported parameter kind to a DataType fetched from a DataTypeRegistry. String, Long,
 * Double, Boolean and Date look up an entry by an XML Schema designator, and Point, LineString,
 * Polygon and Geometry by a GML designator; those nine ignore the class argument. Default is the
 * only constant that reads typeClass, asking the registry for the default type of that Java class.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import net.gallanix.ogc.gml.v_3_1_1.GmlConstants;
import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.DataTypeRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.XmlSchemaConstants;

public enum ParameterType {
  String {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      // Whatever the registry holds for this designator is returned as is; the constant adds no
      // fallback of its own.
      return dataTypeRegistry.getDataType(XmlSchemaConstants.STRING_SCHEMA_DESIGNATOR);
    }
  },
  Long {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      return dataTypeRegistry.getDataType(XmlSchemaConstants.LONG_SCHEMA_DESIGNATOR);
    }
  },
  Double {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      return dataTypeRegistry.getDataType(XmlSchemaConstants.DOUBLE_SCHEMA_DESIGNATOR);
    }
  },
  Boolean {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      return dataTypeRegistry.getDataType(XmlSchemaConstants.BOOLEAN_SCHEMA_DESIGNATOR);
    }
  },
  Date {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      return dataTypeRegistry.getDataType(XmlSchemaConstants.DATE_SCHEMA_DESIGNATOR);
    }
  },
  Point {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      // The four geometry constants differ only in the GML designator they pass, so a new shape
      // needs a new constant with its own designator.
      return dataTypeRegistry.getDataType(GmlConstants.POINT_SCHEMA_DESIGNATOR);
    }
  },
  LineString {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      return dataTypeRegistry.getDataType(GmlConstants.LINE_STRING_SCHEMA_DESIGNATOR);
    }
  },
  Polygon {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      return dataTypeRegistry.getDataType(GmlConstants.POLYGON_SCHEMA_DESIGNATOR);
    }
  },
  Geometry {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      return dataTypeRegistry.getDataType(GmlConstants.GEOMETRY_SCHEMA_DESIGNATOR);
    }
  },
  Default {
    @Override
    public DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass) {
      // Here the type follows the Java class, so this one constant can give different DataTypes
      // for different parameters.
      return dataTypeRegistry.getDefaultDataType(typeClass);
    }
  };

  public abstract DataType<?> getDataType(DataTypeRegistry dataTypeRegistry, Class<?> typeClass);
}
