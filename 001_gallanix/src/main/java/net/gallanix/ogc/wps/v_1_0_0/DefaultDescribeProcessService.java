/*
 * Answers a WPS 1.0.0 DescribeProcess request by resolving each requested identifier against the
 * process registry and returning the stored description of each match. The identifier ALL without
 * a code space expands to every registered process. An unknown identifier aborts the whole request
 * with an invalid-parameter error, and an empty identifier list gives a missing-parameter error.
 * The registry must be set before execute is called.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.gallanix.ogc.ows.v_1_1_0.InvalidParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.MissingParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.ows.v_1_1_0.util.OwsUtils;
import net.opengis.ows.v_1_1_0.CodeType;
import net.opengis.wps.v_1_0_0.DescribeProcess;
import net.opengis.wps.v_1_0_0.ProcessDescriptions;

public class DefaultDescribeProcessService implements DescribeProcessService {
  private WpsProcessRegistry wpsProcessRegistry;

  public WpsProcessRegistry getWpsProcessRegistry() {
    return wpsProcessRegistry;
  }

  public void setWpsProcessRegistry(final WpsProcessRegistry wpsProcessRegistry) {
    this.wpsProcessRegistry = wpsProcessRegistry;
  }

  @Override
  public ProcessDescriptions execute(final DescribeProcess request) throws OwsException {
    final List<CodeType> identifiers = request.getIdentifier();
    if (identifiers.isEmpty()) {
      throw new MissingParameterValueException("identifier");
    }

    // Duplicates are kept, so asking for a process twice, or for ALL plus a named process, repeats
    // its description in the response.
    final List<WpsProcess> processes = new ArrayList<WpsProcess>(identifiers.size());
    for (final CodeType identifier : identifiers) {
      // ALL counts only without a code space; ALL with a code space goes to the registry lookup
      // like any other name.
      if (identifier.getCodeSpace() == null && "ALL".equals(identifier.getValue())) {
        processes.addAll(getWpsProcessRegistry().getProcesses());
      } else {
        final WpsProcess process = getWpsProcessRegistry().getProcessByIdentifier(identifier);
        if (process == null) {
          throw new InvalidParameterValueException("identifier", OwsUtils.toString(identifier));
        }
        processes.add(process);
      }
    }

    final ProcessDescriptions response = new ProcessDescriptions();
    response.setService("WPS");
    response.setVersion("1.0.0");
    // The lang attribute is left out when no default language is set, and this class starts with
    // none.
    if (getDefaultLanguage() != null) {
      response.setLang(getDefaultLanguage().toString());
    }

    for (final WpsProcess process : processes) {
      response.getProcessDescription().add(process.getProcessDescription());
    }

    return response;
  }

  private Locale defaultLanguage;

  public Locale getDefaultLanguage() {
    return defaultLanguage;
  }

  public void setDefaultLanguage(final Locale defaultLanguage) {
    this.defaultLanguage = defaultLanguage;
  }
}
