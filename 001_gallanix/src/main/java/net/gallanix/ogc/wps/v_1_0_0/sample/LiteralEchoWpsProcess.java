/*
 * Implements a WPS process by hand, without annotations, that returns the literal value of an
 * unqualified "echo" input as an output of the same name. getProcessDescription builds a new
 * description tree on each call, and execute reuses it for the brief process description in its
 * response. execute fills in service, version, language and a succeeded status, optionally copies
 * inputs and requested output definitions for lineage, then walks the inputs in order to build the
 * outputs.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import net.gallanix.ogc.ows.v_1_1_0.InvalidParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.MissingParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.ows.v_1_1_0.AnyValue;
import net.opengis.ows.v_1_1_0.CodeType;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.DataType;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.InputDescriptionType;
import net.opengis.wps.v_1_0_0.InputType;
import net.opengis.wps.v_1_0_0.LiteralDataType;
import net.opengis.wps.v_1_0_0.LiteralInputType;
import net.opengis.wps.v_1_0_0.LiteralOutputType;
import net.opengis.wps.v_1_0_0.OutputDataType;
import net.opengis.wps.v_1_0_0.OutputDefinitionsType;
import net.opengis.wps.v_1_0_0.OutputDescriptionType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.ResponseFormType;
import net.opengis.wps.v_1_0_0.StatusType;

/**
 * Sample WPS process which echoes the literal value of its "echo" input.
 */
public class LiteralEchoWpsProcess implements WpsProcess {

  /**
   * Builds the response from scratch on each call. Every entry in dataInputs yields exactly one
   * output named "echo", in input order; without dataInputs the echo input is missing.
   */
  @Override
  public ExecuteResponse execute(DataInputsType dataInputs, ResponseFormType responseForm, String language) throws OwsException {
    if (dataInputs == null) {
      throw new MissingParameterValueException("echo");
    }
    ExecuteResponse executeResponse = new ExecuteResponse();
    executeResponse.setService("WPS");
    executeResponse.setVersion("1.0.0");
    executeResponse.setLang(Locale.ENGLISH.toString());
    // Taken from a freshly built description, so the response carries the same identifier and
    // title the process advertises.
    executeResponse.setProcess(WpsUtils.createBriefDescription(getProcessDescription()));

    StatusType status = new StatusType();
    status.setProcessSucceeded("Ok.");
    try {
      // If no DatatypeFactory can be created, the exception is swallowed and the status goes out
      // without a creation time; the process still reports success.
      status.setCreationTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
    }
    catch (DatatypeConfigurationException ignored) {
    }
    executeResponse.setStatus(status);

    // Lineage needs a response form holding a response document with lineage set; a form without a
    // response document, or no form at all, leaves it off.
    boolean lineage = responseForm != null && responseForm.getResponseDocument() != null
        && responseForm.getResponseDocument().isLineage();
    if (lineage) {
      //Add DataInputs to response data if lineage is requested in response document
      executeResponse.setDataInputs(dataInputs);

      // create OutputDefinitions
      if (!responseForm.getResponseDocument().getOutput().isEmpty()) {
        // Reached only when the response document names at least one output, so an empty output
        // definitions block is never added.
        OutputDefinitionsType outputDefinitions = new OutputDefinitionsType();
        outputDefinitions.getOutput().addAll(responseForm.getResponseDocument().getOutput());
        executeResponse.setOutputDefinitions(outputDefinitions);
      }
    }

    ExecuteResponse.ProcessOutputs processOutputs = new ExecuteResponse.ProcessOutputs();
    // The container is attached before it is filled; the loop below appends to its list.
    executeResponse.setProcessOutputs(processOutputs);

    for (InputType input : dataInputs.getInput()) {
      OutputDataType output = new OutputDataType();
      output.setIdentifier(WpsUtils.createCodeType("echo"));
      output.setTitle(WpsUtils.createLanguageStringType("Echo process"));
      CodeType identifier = input.getIdentifier();
      // Only an identifier with no code space and the value "echo" is echoed; any other input,
      // e.g. "echo" with a code space, still yields an "echo" output but with no data set.
      if (identifier.getCodeSpace() == null && "echo".equals(identifier.getValue())) {
        DataType data = input.getData();
        // Only literal data can be echoed; a reference or complex data is an invalid value.
        if (data == null || data.getLiteralData() == null) {
          // The message depends on what is missing: no data at all gives "reference", and data
          // without a literal part gives "complex data". One bad echo input aborts the whole call,
          // so no partial response is returned.
          throw new InvalidParameterValueException("echo", data == null ? "reference" : "complex data");
        }
        DataType outputData = new DataType();
        LiteralDataType literalOutputDataType = new LiteralDataType();
        outputData.setLiteralData(literalOutputDataType);
        // Only the value is copied; the input literal's data type and unit of measure are not
        // carried over.
        literalOutputDataType.setValue(data.getLiteralData().getValue());
        output.setData(outputData);
      }
      processOutputs.getOutput().add(output);
    }

    return executeResponse;
  }

  @Override
  public ProcessDescriptionType getProcessDescription() {
    // Every call returns a new tree, so callers may edit the result without affecting later calls.
    ProcessDescriptionType processDescription = new ProcessDescriptionType();
    processDescription.setIdentifier(WpsUtils.createCodeType("echo"));
    processDescription.setTitle(WpsUtils.createLanguageStringType("Echo process"));
    processDescription.setAbstract(WpsUtils.createLanguageStringType("Echo process"));
    processDescription.setProcessVersion("1.0.0");
    // Status updates are not offered; execute returns its finished response directly.
    processDescription.setStatusSupported(false);

    ProcessDescriptionType.DataInputs dataInputs = new ProcessDescriptionType.DataInputs();
    processDescription.setDataInputs(dataInputs);

    InputDescriptionType input = new InputDescriptionType();
    dataInputs.getInput().add(input);
    input.setIdentifier(WpsUtils.createCodeType("echo"));
    input.setAbstract(WpsUtils.createLanguageStringType("Echo input parameter"));
    input.setTitle(WpsUtils.createLanguageStringType("Echo input parameter"));
    // Minimum and maximum of one advertise exactly one echo input; execute itself does not count
    // inputs.
    input.setMinOccurs(BigInteger.ONE);
    input.setMaxOccurs(BigInteger.ONE);
    LiteralInputType literalInput = new LiteralInputType();
    input.setLiteralData(literalInput);
    // AnyValue means no allowed-value list or range restricts the literal.
    literalInput.setAnyValue(new AnyValue());

    ProcessDescriptionType.ProcessOutputs processOutputs = new ProcessDescriptionType.ProcessOutputs();
    processDescription.setProcessOutputs(processOutputs);

    OutputDescriptionType output = new OutputDescriptionType();
    processOutputs.getOutput().add(output);
    output.setIdentifier(WpsUtils.createCodeType("echo"));
    output.setTitle(WpsUtils.createLanguageStringType("Echo output parameter"));
    output.setAbstract(WpsUtils.createLanguageStringType("Echo output parameter"));
    LiteralOutputType literalOutput = new LiteralOutputType();
    output.setLiteralOutput(literalOutput);

    return processDescription;
  }

}
