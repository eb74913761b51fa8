package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Narrows Long to Integer and widens it back. A long outside the int range is refused.
 */
public class LongIntegerConverter implements TypeConverter<Long, Integer> {

  @Override
  public Class<Long> getSourceClass() {
    return Long.class;
  }

  @Override
  public Class<Integer> getTargetClass() {
    return Integer.class;
  }

  @Override
  public Integer convert(final Long value) {
    return Integer.valueOf(Math.toIntExact(value.longValue()));
  }

  @Override
  public Long convertBack(final Integer value) {
    return Long.valueOf(value.longValue());
  }
}
