/*
 * Builds the output section of a process description, one OutputDescriptionType per declared
 * output parameter. Shared description fields and the helpers for data types, complex formats and
 * CRSs come from AbstractDataInputOutputBuilder; this class only decides, through a visitor on the
 * resolved DataType's kind, whether an output is described as literal, complex or bounding box.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.DataTypeTypeVisitor;
import net.opengis.wps.v_1_0_0.LiteralOutputType;
import net.opengis.wps.v_1_0_0.OutputDescriptionType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.SupportedComplexDataType;

public class ProcessOutputDescriptionBuilder extends AbstractDataInputOutputBuilder {

  private final ProcessDescriptionType.ProcessOutputs processOutputs;

  public ProcessOutputDescriptionBuilder(WpsProcessContext context) {
    super(context);
    processOutputs = getContext().getWpsObjectFactory().createProcessDescriptionTypeProcessOutputs();
  }

  public ProcessDescriptionType.ProcessOutputs getProcessOutputs() {
    return processOutputs;
  }

  public void addOutput(OutputParameterDescription outputParameter) {
    // Outputs keep the order in which addOutput is called.
    processOutputs.getOutput().add(getOutputDescription(outputParameter));
  }

  private OutputDescriptionType getOutputDescription(OutputParameterDescription outputParameter) {
    final OutputDescriptionType output = getContext().getWpsObjectFactory().createOutputDescriptionType();
    setDescription(output, outputParameter);
    // The type is resolved from the parameter's own class, so an array parameter is described by
    // its array class, while the executor resolves array results by component class.
    final DataType<?> dataType = getContext().getDataTypeHelper().getDataType(outputParameter, outputParameter.getParameterClass());
    dataType.getType().accept(new DataTypeTypeVisitor() {
      @Override
      public void visitLiteral() {
        addLiteralOutput(output, dataType);
      }

      @Override
      public void visitComplex() {
        addComplexOutput(output, dataType);
      }

      @Override
      public void visitBBox() {
        addBoundingBoxOutput(output, dataType);
      }
    });
    return output;
  }

  private void addLiteralOutput(OutputDescriptionType output, DataType<?> dataType) {
    LiteralOutputType literalOutput = getContext().getWpsObjectFactory().createLiteralOutputType();
    literalOutput.setDataType(getMetaDataType(dataType));
    output.setLiteralOutput(literalOutput);
  }

  private void addComplexOutput(OutputDescriptionType output, DataType<?> dataType) {
    SupportedComplexDataType complexOutput = getContext().getWpsObjectFactory().createSupportedComplexDataType();
    output.setComplexOutput(complexOutput);
    // The complex element is attached first and its supported format combinations are then added
    // to it.
    addDataCombinations(dataType, complexOutput);
  }

  private void addBoundingBoxOutput(OutputDescriptionType output, DataType<?> dataType) {
    // Only the supported CRS list is written; the data type plays no part in it.
    output.setBoundingBoxOutput(createSupportedCRSs());
  }
}
