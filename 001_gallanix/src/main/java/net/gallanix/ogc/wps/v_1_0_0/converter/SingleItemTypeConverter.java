package net.gallanix.ogc.wps.v_1_0_0.converter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts a value into complex content holding it as the only item, and reads it back from such
 * content. Subclasses change how the value becomes the item and back.
 */
public class SingleItemTypeConverter<T> implements TypeConverter<T, List<Object>> {

  private final Class<T> itemClass;

  public SingleItemTypeConverter(final Class<T> itemClass) {
    this.itemClass = itemClass;
  }

  @Override
  public Class<T> getSourceClass() {
    return itemClass;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public Class<List<Object>> getTargetClass() {
    return (Class) List.class;
  }

  @Override
  public List<Object> convert(final T value) {
    final List<Object> content = new ArrayList<Object>(1);
    content.add(createItem(value));
    return content;
  }

  /**
   * Throws IllegalArgumentException unless the content holds exactly one item.
   */
  @Override
  public T convertBack(final List<Object> content) {
    if (content.size() != 1) {
      throw new IllegalArgumentException(MessageFormat.format("Expected one item of complex content, found {0}.", content.size()));
    }
    return readItem(content.get(0));
  }

  protected Class<T> getItemClass() {
    return itemClass;
  }

  protected Object createItem(final T value) {
    return value;
  }

  /**
   * Throws IllegalArgumentException when the item is not of the item class.
   */
  protected T readItem(final Object item) {
    if (!itemClass.isInstance(item)) {
      throw new IllegalArgumentException(MessageFormat.format("Expected complex content of [{0}], found [{1}].", itemClass.getName(),
          item.getClass().getName()));
    }
    return itemClass.cast(item);
  }
}
