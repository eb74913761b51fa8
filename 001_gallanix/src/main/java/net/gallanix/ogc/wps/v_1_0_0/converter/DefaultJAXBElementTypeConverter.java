package net.gallanix.ogc.wps.v_1_0_0.converter;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * For types that have no element of their own: writes the value wrapped in an element of the given
 * name, and reads the value out of such an element.
 */
public class DefaultJAXBElementTypeConverter<T> extends SingleItemTypeConverter<T> {

  private final QName elementName;

  public DefaultJAXBElementTypeConverter(final Class<T> declaredType, final QName elementName) {
    super(declaredType);
    this.elementName = elementName;
  }

  @Override
  protected Object createItem(final T value) {
    return new JAXBElement<T>(elementName, getItemClass(), value);
  }

  @Override
  protected T readItem(final Object item) {
    return super.readItem(item instanceof JAXBElement ? ((JAXBElement<?>) item).getValue() : item);
  }
}
