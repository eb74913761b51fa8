package net.gallanix.ogc.wps.v_1_0_0.omm;

import net.gallanix.commons.collections15.util.MultiMapUtils;
import net.gallanix.commons.omm.Unmapper;
import net.gallanix.ogc.ows.v_1_1_0.MissingParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.wps.v_1_0_0.DescribeProcess;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.lang.StringUtils;

/**
 * Builds a DescribeProcess request from its KVP parameters (names lower-cased): service, which is
 * required, version, language, and identifier as a comma-separated list. Without identifier the
 * list stays empty, which the service answers as a missing parameter.
 */
public class DescribeProcessUnmapper implements Unmapper {

  @Override
  public DescribeProcess unmap(final MultiMap<String, String> parameters) throws OwsException {
    final String service = MultiMapUtils.get(parameters, "service");
    if (service == null) {
      throw new MissingParameterValueException("service");
    }
    final DescribeProcess describeProcess = new DescribeProcess();
    describeProcess.setService(service);
    describeProcess.setVersion(MultiMapUtils.get(parameters, "version"));
    describeProcess.setLanguage(MultiMapUtils.get(parameters, "language"));
    final String identifiers = MultiMapUtils.get(parameters, "identifier");
    if (identifiers != null) {
      for (final String identifier : StringUtils.split(identifiers, ',')) {
        describeProcess.getIdentifier().add(WpsUtils.createCodeType(identifier));
      }
    }
    return describeProcess;
  }
}
