package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Runs two converters in a row: the first from B to A, the second from A on to the second's target
 * class, for example from Long over Integer to int.
 */
public class ConcatenatedConverter<A, B> implements TypeConverter<B, A> {

  private final TypeConverter<B, A> first;
  private final TypeConverter<A, A> second;

  public ConcatenatedConverter(final TypeConverter<B, A> first, final TypeConverter<A, A> second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public Class<B> getSourceClass() {
    return first.getSourceClass();
  }

  @Override
  public Class<A> getTargetClass() {
    return second.getTargetClass();
  }

  @Override
  public A convert(final B value) {
    return second.convert(first.convert(value));
  }

  @Override
  public B convertBack(final A value) {
    return first.convertBack(second.convertBack(value));
  }
}
