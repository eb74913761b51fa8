/*
 * Dispatches the three WPS 1.0.0 operations to separately configured services. Each method
 * forwards the request unchanged to its service and returns that service's answer. The class keeps
 * no other state, so replacing a service through its setter changes how later requests of that
 * kind are handled. All three services must be set before use, and any IOException or OwsException
 * from a service passes straight through to the caller.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import java.io.IOException;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.ows.v_1_1_0.Service;
import net.opengis.wps.v_1_0_0.DescribeProcess;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.GetCapabilities;
import net.opengis.wps.v_1_0_0.ProcessDescriptions;
import net.opengis.wps.v_1_0_0.WPSCapabilitiesType;

public class DefaultWpsOperations implements WpsOperations {
  /**
   * The field is typed by the generic Service interface, so any implementation with matching
   * request and response types fits, not only the Default classes.
   */
  private Service<GetCapabilities, WPSCapabilitiesType> getCapabilitiesService;

  private Service<DescribeProcess, ProcessDescriptions> describeProcessService;

  private Service<Execute, ExecuteResponse> executeService;

  public Service<GetCapabilities, WPSCapabilitiesType> getGetCapabilitiesService() {
    return getCapabilitiesService;
  }

  public void setGetCapabilitiesService(
      final Service<GetCapabilities, WPSCapabilitiesType> getCapabilitiesService) {
    this.getCapabilitiesService = getCapabilitiesService;
  }

  public Service<DescribeProcess, ProcessDescriptions> getDescribeProcessService() {
    return describeProcessService;
  }

  public void setDescribeProcessService(
      final Service<DescribeProcess, ProcessDescriptions> describeProcessService) {
    this.describeProcessService = describeProcessService;
  }

  public Service<Execute, ExecuteResponse> getExecuteService() {
    return executeService;
  }

  public void setExecuteService(final Service<Execute, ExecuteResponse> executeService) {
    this.executeService = executeService;
  }

  @Override
  public WPSCapabilitiesType getCapabilities(final GetCapabilities request) throws IOException,
      OwsException {
    return getGetCapabilitiesService().execute(request);
  }

  @Override
  public ProcessDescriptions describeProcess(final DescribeProcess request) throws IOException,
      OwsException {
    return getDescribeProcessService().execute(request);
  }

  @Override
  public ExecuteResponse execute(final Execute request) throws IOException, OwsException {
    return getExecuteService().execute(request);
  }
}
