package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Narrows Long to Byte and widens it back. A long outside the byte range is refused.
 */
public class LongByteConverter implements TypeConverter<Long, Byte> {

  @Override
  public Class<Long> getSourceClass() {
    return Long.class;
  }

  @Override
  public Class<Byte> getTargetClass() {
    return Byte.class;
  }

  @Override
  public Byte convert(final Long value) {
    if (value.longValue() != value.byteValue()) {
      throw new ArithmeticException("byte overflow: " + value);
    }
    return Byte.valueOf(value.byteValue());
  }

  @Override
  public Long convertBack(final Byte value) {
    return Long.valueOf(value.longValue());
  }
}
