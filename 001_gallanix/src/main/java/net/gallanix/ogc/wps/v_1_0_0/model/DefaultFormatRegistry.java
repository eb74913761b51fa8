package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map-based format registry, filled by WpsProcessConfigurator.
 */
public class DefaultFormatRegistry implements FormatRegistry {

  private final Map<DataType<?>, Format<?>> defaultFormats = new HashMap<DataType<?>, Format<?>>();
  private final Map<DataType<?>, List<Format<?>>> formats = new HashMap<DataType<?>, List<Format<?>>>();

  /**
   * Makes the format the default of its data type, replacing an earlier default.
   */
  public void addDefaultFormat(final Format<?> format) {
    defaultFormats.put(format.getDataType(), format);
  }

  /**
   * Adds the format to the supported formats of its data type.
   */
  public void addFormat(final Format<?> format) {
    List<Format<?>> dataTypeFormats = formats.get(format.getDataType());
    if (dataTypeFormats == null) {
      dataTypeFormats = new ArrayList<Format<?>>();
      formats.put(format.getDataType(), dataTypeFormats);
    }
    dataTypeFormats.add(format);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <S> Format<S> getDefaultFormat(final DataType<S> dataType) {
    return (Format<S>) defaultFormats.get(dataType);
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public <S> List<Format<S>> getFormats(final DataType<S> dataType) {
    final List dataTypeFormats = formats.get(dataType);
    return dataTypeFormats == null ? new ArrayList<Format<S>>() : new ArrayList<Format<S>>(dataTypeFormats);
  }
}
