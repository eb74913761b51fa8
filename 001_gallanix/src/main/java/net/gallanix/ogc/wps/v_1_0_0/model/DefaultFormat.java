/*
 * Pairs a data type and a format identifier with a converter: marshal delegates to the converter's
 * convert and unmarshal to its convertBack, so the converter alone decides how values map to
 * complex content.
 */
package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.List;

import net.gallanix.ogc.wps.v_1_0_0.converter.TypeConverter;

/**
 * A format whose converter turns a value into the complex content and back.
 */
public class DefaultFormat<T> implements Format<T> {

  private final DataType<T> dataType;
  private final FormatId formatId;
  /**
   * Converts between a value of the data type and the list of content items of a complex data
   * element, in both directions.
   */
  private final TypeConverter<T, List<Object>> converter;

  public DefaultFormat(final DataType<T> dataType, final FormatId formatId, final TypeConverter<T, List<Object>> converter) {
    this.dataType = dataType;
    this.formatId = formatId;
    this.converter = converter;
  }

  @Override
  public DataType<T> getDataType() {
    return dataType;
  }

  @Override
  public FormatId getFormatId() {
    return formatId;
  }

  @Override
  public List<Object> marshal(final T value) {
    return converter.convert(value);
  }

  @Override
  public T unmarshal(final List<Object> content) {
    return converter.convertBack(content);
  }
}
