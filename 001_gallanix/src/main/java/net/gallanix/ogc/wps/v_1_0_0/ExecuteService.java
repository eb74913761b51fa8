/*
 * Names the Service contract that turns an Execute request into an ExecuteResponse.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import net.gallanix.ogc.ows.v_1_1_0.Service;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;

public interface ExecuteService extends
    Service<Execute, ExecuteResponse> {
  // only type definition
}
