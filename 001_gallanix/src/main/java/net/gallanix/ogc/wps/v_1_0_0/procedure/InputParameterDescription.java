package net.gallanix.ogc.wps.v_1_0_0.procedure;

/**
 * An input of a procedure: one argument of its method.
 */
public interface InputParameterDescription extends ParameterDescription {

  /**
   * An optional input that is not sent gets null.
   */
  public boolean isOptional();

  /**
   * The argument for an input that is not sent; null when there is none.
   */
  public Object getDefaultValue();
}
