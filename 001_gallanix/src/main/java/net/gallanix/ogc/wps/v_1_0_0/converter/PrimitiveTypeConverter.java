package net.gallanix.ogc.wps.v_1_0_0.converter;

import org.apache.commons.lang.ClassUtils;

/**
 * Joins a wrapper class with its primitive class, for example Long with long. The values are the
 * same boxed objects on both sides, so nothing is changed.
 */
public class PrimitiveTypeConverter<T> implements TypeConverter<T, T> {

  private final Class<T> primitiveClass;
  private final Class<T> wrapperClass;

  @SuppressWarnings("unchecked")
  public PrimitiveTypeConverter(final Class<T> primitiveClass) {
    this.primitiveClass = primitiveClass;
    this.wrapperClass = ClassUtils.primitiveToWrapper(primitiveClass);
  }

  @Override
  public Class<T> getSourceClass() {
    return wrapperClass;
  }

  @Override
  public Class<T> getTargetClass() {
    return primitiveClass;
  }

  @Override
  public T convert(final T value) {
    return value;
  }

  @Override
  public T convertBack(final T value) {
    return value;
  }
}
