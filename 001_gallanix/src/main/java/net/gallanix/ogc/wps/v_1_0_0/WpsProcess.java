package net.gallanix.ogc.wps.v_1_0_0;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.ResponseFormType;

/**
 * One executable process. ProcessForClassNameAdder registers classes implementing this directly
 * and wraps any other class in AnnotationProcedureWpsProcess.
 */
public interface WpsProcess
{
  /**
   * @return a process description
   */
  ProcessDescriptionType getProcessDescription();

  /**
   * Executes the job for which the process is constructed.
   * 
   * @param inputs
   *          the data inputs contained in the request
   * @param responseForm
   *          of what should the response look like?
   * @param intermediateResponseUrl
   *          the url pointed to by the server to send responses to
   * @return a valid {@link ExecuteResponse} object
   * @throws OwsException
   *           if something goes wrong
   */
  ExecuteResponse execute(
      DataInputsType inputs,
      ResponseFormType responseForm,
      String intermediateResponseUrl) throws OwsException;
}
