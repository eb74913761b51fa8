package net.gallanix.ogc.wps.v_1_0_0;

import java.io.IOException;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.wps.v_1_0_0.DescribeProcess;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.GetCapabilities;
import net.opengis.wps.v_1_0_0.ProcessDescriptions;
import net.opengis.wps.v_1_0_0.WPSCapabilitiesType;

/**
 * The three operations of a WPS 1.0.0 service. Each takes the decoded request object and returns
 * the response object, or reports failure through OwsException.
 */
public interface WpsOperations
{
  /**
   * Returns the service capabilities document for a GetCapabilities request.
   */
  WPSCapabilitiesType getCapabilities(
      final GetCapabilities getCapabilities) throws IOException, OwsException;

  /**
   * Makes a description of a process available as an XML document
   * 
   * @throws IOException
   *           if there is an IO related problem, like resource accessibility
   * @throws OwsException
   *           if this operation is invalid somehow, for example, it calls an unknown process
   */
  ProcessDescriptions describeProcess(final DescribeProcess describeProcess) throws IOException,
      OwsException;

  /**
   * Invokes a process to carry out a job with provided inputs.
   */
  ExecuteResponse execute(final Execute execute) throws IOException, OwsException;

}
