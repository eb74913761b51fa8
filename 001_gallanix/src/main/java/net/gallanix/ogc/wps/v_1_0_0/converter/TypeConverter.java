package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Converts values of the source class S into the target class T and back.
 */
public interface TypeConverter<S, T> {

  Class<S> getSourceClass();

  Class<T> getTargetClass();

  T convert(S value);

  S convertBack(T value);
}
