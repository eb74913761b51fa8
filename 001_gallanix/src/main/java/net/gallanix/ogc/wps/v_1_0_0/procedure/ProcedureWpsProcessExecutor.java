/*
 * Runs a WpsProcedure for an Execute request and wraps its result in an ExecuteResponse. It
 * rebuilds the process description, prepares the response header, turns the request inputs into an
 * argument array via InputArgumentBuilder, calls the procedure, and converts the returned value
 * into outputs through ProcessOutputBuilder. The description serves twice: for the brief process
 * entry and for the first output's identifier and title.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.lang.reflect.Array;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.InputType;
import net.opengis.wps.v_1_0_0.ObjectFactory;
import net.opengis.wps.v_1_0_0.OutputDefinitionsType;
import net.opengis.wps.v_1_0_0.OutputDescriptionType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.ResponseFormType;
import net.opengis.wps.v_1_0_0.StatusType;

public class ProcedureWpsProcessExecutor {

  private final WpsProcessContext context;

  public ProcedureWpsProcessExecutor(WpsProcessContext context) {
    this.context = context;
  }

  public ExecuteResponse execute(DataInputsType dataInputs, ResponseFormType responseForm, WpsProcedure procedure) throws OwsException {
    ProcedureWpsProcessDescriptionFactory processDescriptionFactory = new ProcedureWpsProcessDescriptionFactory(context);
    ProcessDescriptionType processDescription = processDescriptionFactory.createProcessDescription(procedure);
    // The response, success status included, is built before the procedure runs; if argument
    // building or execute throws, the exception propagates and this response is dropped.
    ExecuteResponse executeResponse = createResponse(processDescription, responseForm, dataInputs);
    Object[] arguments = getArguments(procedure, dataInputs);
    Object result = procedure.execute(arguments);
    executeResponse.setProcessOutputs(getOutputs(procedure, processDescription, result));
    return executeResponse;
  }

  private ExecuteResponse createResponse(ProcessDescriptionType processDescription, ResponseFormType responseForm, DataInputsType dataInputs) {
    ObjectFactory wpsObjectFactory = context.getWpsObjectFactory();
    ExecuteResponse executeResponse = wpsObjectFactory.createExecuteResponse();
    executeResponse.setService("WPS");
    executeResponse.setVersion("1.0.0");
    executeResponse.setProcess(WpsUtils.createBriefDescription(processDescription));
    StatusType status = wpsObjectFactory.createStatusType();
    status.setProcessSucceeded("Ok."); //$NON-NLS-1$
    try {
      // A DatatypeConfigurationException is swallowed, leaving the status without a creation time.
      status.setCreationTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
    }
    catch (DatatypeConfigurationException ignored) {
      // ignored
    }
    executeResponse.setStatus(status);
    // A null form or a form without a response document skips lineage, so the request inputs are
    // echoed only when asked for.
    boolean lineage = responseForm != null && responseForm.getResponseDocument() != null && responseForm.getResponseDocument().isLineage();
    if(lineage) {
			executeResponse.setDataInputs(dataInputs);
			// Output definitions are copied only when the request named any; an empty list leaves
			// the element out.
			if(!responseForm.getResponseDocument().getOutput().isEmpty()) {
			  OutputDefinitionsType outputDefinitions = wpsObjectFactory.createOutputDefinitionsType();
			  outputDefinitions.getOutput().addAll(responseForm.getResponseDocument().getOutput());
			  executeResponse.setOutputDefinitions(outputDefinitions);
			}
		}
    // Always "de", the German locale, whatever the request asked for.
    executeResponse.setLang(Locale.GERMAN.toString());
    return executeResponse;
  }

  private Object[] getArguments(WpsProcedure procedure, DataInputsType dataInputs) throws OwsException {
    List<InputParameterDescription> inputParameters = procedure.getInputParameters();
    InputArgumentBuilder argumentBuilder = new InputArgumentBuilder(context);
    argumentBuilder.setInputParameters(inputParameters);
    // Without inputs the builder still produces an argument array from the declared parameters
    // alone.
    if (dataInputs != null) {
      for (InputType input : dataInputs.getInput()) {
        argumentBuilder.addInput(input);
      }
    }
    return argumentBuilder.getArguments();
  }

  private ExecuteResponse.ProcessOutputs getOutputs(WpsProcedure procedure, ProcessDescriptionType processDescription, Object result) {
    ProcessOutputBuilder processOutputBuilder = new ProcessOutputBuilder(context);
    List<OutputDescriptionType> outputDescriptions = processDescription.getProcessOutputs().getOutput();
    // No declared outputs gives an empty ProcessOutputs and the result is ignored.
    if (outputDescriptions.size() == 0) {
      return processOutputBuilder.getProcessOutputs();
    }
    // Only the first declared output is used; the description list and the parameter list are
    // taken to line up by index.
    OutputDescriptionType outputDescription = outputDescriptions.get(0);
    OutputParameterDescription outputParameter = procedure.getOutputParameters().get(0);
    Class<?> outputClass = outputParameter.getParameterClass();
    // An array result is spread into one output per element, all under the same identifier and
    // typed by the component class: a String[] of two values gives two outputs typed String. A
    // null result or a non-array class goes through as a single output.
    if (result != null && outputClass.isArray()) {
      for (int i = 0; i < Array.getLength(result); i++) {
        processOutputBuilder.addOutput(outputDescription, outputParameter, outputClass.getComponentType(), Array.get(result, i));
      }
    }
    else {
      processOutputBuilder.addOutput(outputDescription, outputParameter, outputClass, result);
    }
    return processOutputBuilder.getProcessOutputs();
  }

}
