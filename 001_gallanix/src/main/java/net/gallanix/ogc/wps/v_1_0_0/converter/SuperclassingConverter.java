package net.gallanix.ogc.wps.v_1_0_0.converter;

/**
 * Joins a class with one of its subclasses: a Sub is already a Super, and a Super is cast down to
 * Sub, which fails with ClassCastException when it is not one.
 */
public class SuperclassingConverter<Super, Sub extends Super> implements TypeConverter<Super, Sub> {

  private final Class<Super> superclass;
  private final Class<Sub> subclass;

  public SuperclassingConverter(final Class<Super> superclass, final Class<Sub> subclass) {
    this.superclass = superclass;
    this.subclass = subclass;
  }

  @Override
  public Class<Super> getSourceClass() {
    return superclass;
  }

  @Override
  public Class<Sub> getTargetClass() {
    return subclass;
  }

  @Override
  public Sub convert(final Super value) {
    return subclass.cast(value);
  }

  @Override
  public Super convertBack(final Sub value) {
    return value;
  }
}
