package net.gallanix.ogc.ows.v_1_1_0;

/**
 * An OWS exception of code MissingParameterValue, located at the parameter that is missing.
 */
public class MissingParameterValueException extends OwsException {

  private static final long serialVersionUID = 1L;

  public MissingParameterValueException(final String locator) {
    super("MissingParameterValue", locator, "The parameter [" + locator + "] is missing.", null);
  }
}
