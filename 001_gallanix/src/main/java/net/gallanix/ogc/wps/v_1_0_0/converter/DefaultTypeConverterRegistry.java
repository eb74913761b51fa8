package net.gallanix.ogc.wps.v_1_0_0.converter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds converters in registration order. Each converter works both ways: from its source class to
 * its target class, and back. The first converter that joins the two classes is used.
 */
public class DefaultTypeConverterRegistry implements TypeConverterRegistry {

  private final List<TypeConverter<?, ?>> converters = new ArrayList<TypeConverter<?, ?>>();

  public void addConverter(final TypeConverter<?, ?> converter) {
    converters.add(converter);
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public <T> T convertFrom(final Class<T> targetClass, final Class<?> sourceClass, final Object value) {
    if (value == null || targetClass.equals(sourceClass)) {
      return (T) value;
    }
    for (final TypeConverter converter : converters) {
      if (converter.getSourceClass().equals(sourceClass) && converter.getTargetClass().equals(targetClass)) {
        return (T) converter.convert(value);
      }
      if (converter.getSourceClass().equals(targetClass) && converter.getTargetClass().equals(sourceClass)) {
        return (T) converter.convertBack(value);
      }
    }
    throw new IllegalArgumentException(MessageFormat.format("No converter from [{0}] to [{1}].", sourceClass.getName(),
        targetClass.getName()));
  }
}
