package net.gallanix.ogc.ows.v_1_1_0;

/**
 * An OWS exception of code InvalidParameterValue, located at the parameter whose value is invalid.
 */
public class InvalidParameterValueException extends OwsException {

  private static final long serialVersionUID = 1L;

  public InvalidParameterValueException(final String locator, final String value) {
    super("InvalidParameterValue", locator, "Invalid value [" + value + "] of the parameter [" + locator + "].", null);
  }
}
