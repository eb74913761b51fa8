package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Narrows Long to Short and widens it back. A long outside the short range is refused.
 */
public class LongShortConverter implements TypeConverter<Long, Short> {

  @Override
  public Class<Long> getSourceClass() {
    return Long.class;
  }

  @Override
  public Class<Short> getTargetClass() {
    return Short.class;
  }

  @Override
  public Short convert(final Long value) {
    if (value.longValue() != value.shortValue()) {
      throw new ArithmeticException("short overflow: " + value);
    }
    return Short.valueOf(value.shortValue());
  }

  @Override
  public Long convertBack(final Short value) {
    return Long.valueOf(value.longValue());
  }
}
