package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * The literal type of each literal data type.
 */
public interface LiteralTypeRegistry {

  /**
   * Null when the data type has no literal type.
   */
  <S> LiteralType<S> getLiteralType(DataType<S> dataType);
}
