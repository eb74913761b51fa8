/*
 * Names the Service contract that takes a DescribeProcess request and returns ProcessDescriptions.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import net.gallanix.ogc.ows.v_1_1_0.Service;
import net.opengis.wps.v_1_0_0.DescribeProcess;
import net.opengis.wps.v_1_0_0.ProcessDescriptions;

public interface DescribeProcessService extends
    Service<DescribeProcess, ProcessDescriptions> {
  // only type definition
}
