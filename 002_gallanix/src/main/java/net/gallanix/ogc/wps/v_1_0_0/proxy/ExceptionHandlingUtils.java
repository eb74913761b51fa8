/*
 * Turns the untyped object unmarshalled from a remote response into the type the caller expects,
 * or into an exception. An object of the expected type is returned cast, an OWS ExceptionReport is
 * logged and rethrown as an OwsException carrying the report, and anything else becomes a
 * NoApplicableCodeException.
 */
package net.gallanix.ogc.wps.v_1_0_0.proxy;

import net.gallanix.ogc.ows.v_1_1_0.NoApplicableCodeException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.ows.v_1_1_0.ExceptionReport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExceptionHandlingUtils {

  private static Log log = LogFactory.getLog(ExceptionHandlingUtils.class);

  public static <T> T handleExceptionReport(Object responseObject, Class<T> expectedType) throws OwsException {
    // responseObject must not be null, since getClass is called on it; the type check runs first,
    // so if expectedType is ExceptionReport itself the report is returned, not thrown.
    if (expectedType.isAssignableFrom(responseObject.getClass())) {
      return (T) responseObject;
    }
    else if (responseObject instanceof ExceptionReport) {
      ExceptionReport exceptionReport = (ExceptionReport) responseObject;
      log.warn("Remote process returned an exception report: " + exceptionReport);
      throw new OwsException(exceptionReport);
    }
    else {
      // basically anything unexpected can be thrown here.
      log.error("Seeing unexpected response class: " + responseObject.getClass());
      throw new NoApplicableCodeException("Unexpected response class: " + responseObject.getClass());
    }
  }

}
