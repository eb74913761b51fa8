package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Narrows Double to Float and widens it back. Widening goes through the float's decimal form, so
 * 0.1f becomes 0.1 and not 0.10000000149011612.
 */
public class DoubleFloatConverter implements TypeConverter<Double, Float> {

  @Override
  public Class<Double> getSourceClass() {
    return Double.class;
  }

  @Override
  public Class<Float> getTargetClass() {
    return Float.class;
  }

  @Override
  public Float convert(final Double value) {
    return Float.valueOf(value.floatValue());
  }

  @Override
  public Double convertBack(final Float value) {
    return Double.valueOf(value.toString());
  }
}
