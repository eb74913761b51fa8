/*
 * Builds a ProcessDescriptionType from a WpsProcedure in three steps: identity and flags, input
 * descriptions, then output descriptions. Inputs go one by one through a DataInputBuilder and
 * outputs through a ProcessOutputDescriptionBuilder, each created fresh for every call over the
 * shared context, so nothing is kept between descriptions.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.util.List;

import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.ows.v_1_1_0.MetadataType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

public class ProcedureWpsProcessDescriptionFactory {

  private final WpsProcessContext context;

  public ProcedureWpsProcessDescriptionFactory(WpsProcessContext context) {
    this.context = context;
  }

  public ProcessDescriptionType createProcessDescription(WpsProcedure procedure) {
    ProcessDescriptionType processDescription = context.getWpsObjectFactory().createProcessDescriptionType();
    setProcessProperties(procedure, processDescription);
    processDescription.setDataInputs(createDataInputs(procedure));
    processDescription.setProcessOutputs(createProcessOutputs(procedure));
    return processDescription;
  }

  private void setProcessProperties(WpsProcedure procedure, ProcessDescriptionType processDescription) {
    processDescription.setIdentifier(WpsUtils.createCodeType(procedure.getId()));
    processDescription.setTitle(WpsUtils.createLanguageStringType(procedure.getTitle()));
    processDescription.setAbstract(WpsUtils.createLanguageStringType(procedure.getAbstract()));
    List<MetadataType> metadata = procedure.getMetadata();
    // An empty metadata list leaves the element unset instead of writing an empty one.
    if (!metadata.isEmpty()) {
      processDescription.setMetadata(metadata);
    }
    processDescription.setProcessVersion("1.0.0");
    // Both flags are false; the executor in this package runs the procedure within the request and
    // returns its outputs inline.
    processDescription.setStatusSupported(false);
    processDescription.setStoreSupported(false);
  }

  private ProcessDescriptionType.DataInputs createDataInputs(WpsProcedure procedure) {
    List<InputParameterDescription> inputParameters = procedure.getInputParameters();
    if (inputParameters.isEmpty()) {
      // A procedure with no inputs gets null here, so the DataInputs element is left out rather
      // than written empty.
      return null;
    }
    DataInputBuilder dataInputBuilder = new DataInputBuilder(context);
    for (InputParameterDescription parameter : inputParameters) {
      dataInputBuilder.addParameter(parameter);
    }
    return dataInputBuilder.getDataInputs();
  }

  private ProcessDescriptionType.ProcessOutputs createProcessOutputs(WpsProcedure procedure) {
    // Unlike inputs, outputs are always set, even for an empty list, to the builder's empty
    // container.
    ProcessOutputDescriptionBuilder outputBuilder = new ProcessOutputDescriptionBuilder(context);
    for (OutputParameterDescription outputParameter : procedure.getOutputParameters()) {
      outputBuilder.addOutput(outputParameter);
    }
    return outputBuilder.getProcessOutputs();
  }

}
