package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Brings values from one class into another, such as a process argument from the class of its data
 * type into the class of the method parameter.
 */
public interface TypeConverterRegistry {

  /**
   * Converts the value of sourceClass into targetClass. A null value stays null, and a value is
   * kept as it is when both classes are the same. Throws IllegalArgumentException when no converter
   * joins the two classes.
   */
  <T> T convertFrom(Class<T> targetClass, Class<?> sourceClass, Object value);
}
