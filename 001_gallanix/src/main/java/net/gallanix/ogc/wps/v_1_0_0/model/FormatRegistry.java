package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.List;

/**
 * The complex data formats of each data type.
 */
public interface FormatRegistry {

  /**
   * The format that outputs of this data type are written in; null when there is none.
   */
  <S> Format<S> getDefaultFormat(DataType<S> dataType);

  /**
   * Every format of this data type, in registration order; empty when there is none.
   */
  <S> List<Format<S>> getFormats(DataType<S> dataType);
}
