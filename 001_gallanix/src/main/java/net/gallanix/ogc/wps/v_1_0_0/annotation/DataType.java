package net.gallanix.ogc.wps.v_1_0_0.annotation;

/**
 * Nested in InputParameter and OutputParameter. schemaDesignator defaults to the literal
 * ##default.
 */
public @interface DataType
{
  /**
   * A String descriptor of the complex input/output data type.
   */
  String schemaDesignator() default "##default";
}
