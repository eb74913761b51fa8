package net.gallanix.ogc.wps.v_1_0_0.procedure;

/**
 * Base of the parameter descriptions read from annotations: holds the parameter's Java class.
 */
public abstract class AbstractAnnotationParameterDescription {

  private final Class<?> parameterClass;

  public AbstractAnnotationParameterDescription(Class<?> parameterClass) {
    this.parameterClass = parameterClass;
  }

  public Class<?> getParameterClass() {
    return parameterClass;
  }
}
