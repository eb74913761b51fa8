package net.gallanix.ogc.wps.v_1_0_0.procedure;

import net.gallanix.ogc.wps.v_1_0_0.annotation.DataType;

/**
 * What inputs and outputs of a procedure have in common: a Java class, and what picks their WPS
 * data type.
 */
public interface ParameterDescription extends WpsDescription {

  public Class<?> getParameterClass();

  /**
   * @deprecated Use {@link #getDataType()} instead.
   */
  @Deprecated
  public ParameterType getParameterType();

  public DataType getDataType();
}
