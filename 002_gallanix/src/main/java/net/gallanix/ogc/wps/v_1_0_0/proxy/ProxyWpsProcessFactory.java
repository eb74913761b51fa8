package net.gallanix.ogc.wps.v_1_0_0.proxy;

import java.util.Collection;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;

/**
 * Factory for proxy processes.
 */
public interface ProxyWpsProcessFactory {

  /**
   * Creates a WpsProcess for the given Url supporting all functions available at that Url.
   * 
   * @param capabilitiesURL
   *          of the remote device
   * @return a Collection with all {@link WpsProcess} supported by the remote device.
   * @throws OwsException
   *           should any exception being returned by the remote device
   * @throws {@link WPSConnectionException} if the device is not reachable or cannot be related back
   * @throws {@link WPSMarshallingException} if the result sent back by the device cannot be parsed
   */
  Collection<WpsProcess> createProxyWpsProcesses(String capabilitiesURL) throws OwsException, WPSConnectionException,
      WPSMarshallingException;
}
