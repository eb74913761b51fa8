/*
 * Registers proxy processes for a list of capabilities URLs. Each non-null URL is trimmed and
 * handed to the factory, and every process it returns is put into the registry. Null entries are
 * skipped. The first failure stops the loop with an IllegalArgumentException carrying the URL, and
 * any processes registered before it stay registered.
 */
package net.gallanix.ogc.wps.v_1_0_0.proxy;

import java.util.Collection;
import java.util.List;

import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcessRegistry;

public class ProxyProcessAdder {

  private final ProxyWpsProcessFactory proxyFactory;
  private final WpsProcessRegistry processRegistry;

  public ProxyProcessAdder(WpsProcessRegistry processRegistry, ProxyWpsProcessFactory proxyFactory) {
    this.processRegistry = processRegistry;
    this.proxyFactory = proxyFactory;
  }

  /**
   * capabilitiesUrls must not be null, because the loop dereferences it.
   */
  public void addProxyProcesses(List<String> capabilitiesUrls) throws IllegalArgumentException {
    for (String capabilitiesUrl : capabilitiesUrls) {
      addProxyProcess(proxyFactory, capabilitiesUrl);
    }
  }

  private void addProxyProcess(ProxyWpsProcessFactory proxyFactory, String capabilitiesUrl)
      throws IllegalArgumentException {
    try {
      if (capabilitiesUrl != null) {
        Collection<WpsProcess> proxyProcesses = proxyFactory.createProxyWpsProcesses(capabilitiesUrl.trim());
        for (WpsProcess proxyProcess : proxyProcesses) {
          processRegistry.registerProcess(proxyProcess);
        }
      }
    }
    catch (Exception e) {
      throw new IllegalArgumentException("Could not create proxy processes for the capabilities URL ["
          + capabilitiesUrl + "].", e);
    }
  }
}
