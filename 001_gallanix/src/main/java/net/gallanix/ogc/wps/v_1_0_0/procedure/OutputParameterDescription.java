package net.gallanix.ogc.wps.v_1_0_0.procedure;

/**
 * The output of a procedure: the return value of its method.
 */
public interface OutputParameterDescription extends ParameterDescription {
}
