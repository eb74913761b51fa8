package net.gallanix.ogc.ows.v_1_1_0;

/**
 * An OWS exception of code NoApplicableCode: a failure that no other code describes.
 */
public class NoApplicableCodeException extends OwsException {

  private static final long serialVersionUID = 1L;

  public NoApplicableCodeException(final String message) {
    this(message, null);
  }

  /**
   * The cause's message, if any, follows the given message in the exception text.
   */
  public NoApplicableCodeException(final String message, final Throwable cause) {
    super("NoApplicableCode", null, cause == null || cause.getMessage() == null ? message : message + ": " + cause.getMessage(), cause);
  }
}
