/*
 * Runs a WPS 1.0.0 Execute request. It looks the requested process up in the registry, hands that
 * process its inputs and response form with English as the language, and stamps the result with a
 * GetCapabilities link built from the service URL given at construction. A missing identifier or
 * one not in the registry ends in an OWS exception before any process runs.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import java.util.Locale;

import net.gallanix.ogc.ows.v_1_1_0.InvalidParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.MissingParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.ows.v_1_1_0.CodeType;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;

public class DefaultExecuteService implements ExecuteService {

  private WpsProcessRegistry wpsProcessRegistry;

  private final String url;

  public DefaultExecuteService(final String url) {
    this.url = url;
  }

  public WpsProcessRegistry getWpsProcessRegistry() {
    return wpsProcessRegistry;
  }

  public void setWpsProcessRegistry(final WpsProcessRegistry wpsProcessRegistry) {
    this.wpsProcessRegistry = wpsProcessRegistry;
  }

  public String getUri() {
    return url;
  }

  @Override
  public ExecuteResponse execute(final Execute input) throws OwsException {
    final CodeType identifier = input.getIdentifier();
    if (identifier == null) {
      throw new MissingParameterValueException("identifier");
    }
    final WpsProcess wpsProcess = getWpsProcessRegistry().getProcessByIdentifier(identifier);
    if (wpsProcess == null) {
      // The error reports only the identifier value, without its code space.
      throw new InvalidParameterValueException("identifier", identifier.getValue());
    }
    final ExecuteResponse executeResponse =
        wpsProcess.execute(input.getDataInputs(), input.getResponseForm(), Locale.ENGLISH.toString());
    executeResponse.setServiceInstance(getUri() + "?request=GetCapabilities&service=WPS");
    return executeResponse;
  }
}
