/*
 * Reads KVP parameters into a GetCapabilities request, failing before anything is built when
 * service is absent; the value of service is copied as given, not compared with any service name.
 */
package net.gallanix.ogc.wps.v_1_0_0.omm;

import net.gallanix.commons.collections15.util.MultiMapUtils;
import net.gallanix.commons.omm.Unmapper;
import net.gallanix.ogc.ows.v_1_1_0.MissingParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.ows.v_1_1_0.AcceptVersionsType;
import net.opengis.wps.v_1_0_0.GetCapabilities;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.lang.StringUtils;

/**
 * Builds a GetCapabilities request from its KVP parameters (names lower-cased): service, which is
 * required, and the optional acceptversions (comma-separated) and language.
 */
public class GetCapabilitiesUnmapper implements Unmapper {

  @Override
  public GetCapabilities unmap(final MultiMap<String, String> parameters) throws OwsException {
    final String service = MultiMapUtils.get(parameters, "service");
    if (service == null) {
      throw new MissingParameterValueException("service");
    }
    final GetCapabilities getCapabilities = new GetCapabilities();
    getCapabilities.setService(service);
    final String acceptVersions = MultiMapUtils.get(parameters, "acceptversions");
    // AcceptVersions is set only when the parameter is present, so without it the field stays null
    // rather than holding an empty list. StringUtils.split drops empty tokens, so "1.0.0,,2.0.0"
    // yields two versions.
    if (acceptVersions != null) {
      final AcceptVersionsType acceptVersionsType = new AcceptVersionsType();
      for (final String version : StringUtils.split(acceptVersions, ',')) {
        acceptVersionsType.getVersion().add(version);
      }
      getCapabilities.setAcceptVersions(acceptVersionsType);
    }
    // Language is set even when absent, in which case it is null.
    getCapabilities.setLanguage(MultiMapUtils.get(parameters, "language"));
    return getCapabilities;
  }
}
