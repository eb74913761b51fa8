package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * Reads and writes the values of a literal data type as text.
 */
public abstract class LiteralType<S> {

  private final DataType<S> dataType;

  protected LiteralType(final DataType<S> dataType) {
    this.dataType = dataType;
  }

  public DataType<S> getDataType() {
    return dataType;
  }

  public abstract String toString(S value);

  /**
   * Throws IllegalArgumentException when the text is not a value of the data type.
   */
  public abstract S parse(String text);
}
