/*
 * Names the Service contract that answers a GetCapabilities request with a WPSCapabilitiesType
 * document.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import net.gallanix.ogc.ows.v_1_1_0.Service;
import net.opengis.wps.v_1_0_0.GetCapabilities;
import net.opengis.wps.v_1_0_0.WPSCapabilitiesType;

public interface GetCapabilitiesService extends
    Service<GetCapabilities, WPSCapabilitiesType> {
  // only type definition
}
