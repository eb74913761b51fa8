package net.gallanix.ogc.ows.v_1_1_0;

import net.opengis.ows.v_1_1_0.ExceptionReport;
import net.opengis.ows.v_1_1_0.ExceptionType;

/**
 * A failure that is answered with an OWS 1.1 exception report. The report is what the servlet
 * marshals as the response; the subclasses build it from an exception code, a locator and a text.
 */
public class OwsException extends Exception {

  private static final long serialVersionUID = 1L;

  private final ExceptionReport exceptionReport;

  public OwsException(final ExceptionReport exceptionReport) {
    this(exceptionReport, null);
  }

  protected OwsException(final ExceptionReport exceptionReport, final Throwable cause) {
    super(createMessage(exceptionReport), cause);
    this.exceptionReport = exceptionReport;
  }

  protected OwsException(final String exceptionCode, final String locator, final String text, final Throwable cause) {
    this(createExceptionReport(exceptionCode, locator, text), cause);
  }

  public ExceptionReport getExceptionReport() {
    return exceptionReport;
  }

  /**
   * A report with one exception. The locator and the text are left out when null.
   */
  private static ExceptionReport createExceptionReport(final String exceptionCode, final String locator, final String text) {
    final ExceptionType exception = new ExceptionType();
    exception.setExceptionCode(exceptionCode);
    exception.setLocator(locator);
    if (text != null) {
      exception.getExceptionText().add(text);
    }
    final ExceptionReport exceptionReport = new ExceptionReport();
    exceptionReport.setVersion("1.0.0");
    exceptionReport.getException().add(exception);
    return exceptionReport;
  }

  /**
   * For example "InvalidParameterValue [identifier]: foo" for the first exception of the report.
   */
  private static String createMessage(final ExceptionReport exceptionReport) {
    if (exceptionReport == null || exceptionReport.getException().isEmpty()) {
      return null;
    }
    final ExceptionType exception = exceptionReport.getException().get(0);
    return exception.getExceptionCode() + (exception.getLocator() == null ? "" : " [" + exception.getLocator() + "]")
        + (exception.getExceptionText().isEmpty() ? "" : ": " + exception.getExceptionText().get(0));
  }
}
