/*
 * Accumulates the outputs of an ExecuteResponse, one entry per addOutput call. Each call copies
 * identifier, title and abstract from the output description, resolves the DataType for the
 * parameter and class, converts the raw result to that type's target class, then fills literal,
 * complex or bounding box data as the type's kind, chosen through a visitor, requires.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.DataTypeTypeVisitor;
import net.gallanix.ogc.wps.v_1_0_0.model.Format;
import net.gallanix.ogc.wps.v_1_0_0.model.FormatId;
import net.gallanix.ogc.wps.v_1_0_0.model.LiteralType;
import net.opengis.ows.v_1_1_0.BoundingBoxType;
import net.opengis.wps.v_1_0_0.ComplexDataType;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.LiteralDataType;
import net.opengis.wps.v_1_0_0.OutputDataType;
import net.opengis.wps.v_1_0_0.OutputDescriptionType;

public class ProcessOutputBuilder {

  private final ExecuteResponse.ProcessOutputs processOutputs;
  private final WpsProcessContext context;

  public ProcessOutputBuilder(WpsProcessContext context) {
    this.context = context;
    this.processOutputs = context.getWpsObjectFactory().createExecuteResponseProcessOutputs();
  }

  public ExecuteResponse.ProcessOutputs getProcessOutputs() {
    return processOutputs;
  }

  @SuppressWarnings("unchecked")
  public <S, D> void addOutput(OutputDescriptionType outputDescription, OutputParameterDescription outputParameter, Class<D> outputClass, final Object result) {

    OutputDataType output = context.getWpsObjectFactory().createOutputDataType();
    output.setIdentifier(outputDescription.getIdentifier());
    output.setTitle(outputDescription.getTitle());
    output.setAbstract(outputDescription.getAbstract());
    // The entry joins the list before its data is built, so an exception in conversion or
    // marshalling leaves it in the list without data.
    processOutputs.getOutput().add(output);

    final DataType<S> dataType = (DataType<S>) context.getDataTypeHelper().getDataType(outputParameter, outputClass);
    // Conversion happens before the kind is known, so the literal, complex and bounding box paths
    // all receive a value of the target class.
    final S convertedResult = context.getConverterRegistry().convertFrom(dataType.getTargetClass(), outputClass, result);

    final net.opengis.wps.v_1_0_0.DataType outputData = context.getWpsObjectFactory().createDataType();

    dataType.getType().accept(new DataTypeTypeVisitor() {
      @Override
      public void visitLiteral() {
        addLiteralData(outputData, dataType, convertedResult);
      }

      @Override
      public void visitComplex() {
        addComplexData(outputData, dataType, convertedResult);
      }

      @Override
      public void visitBBox() {
        // No formatter is involved; the converted value must already be a BoundingBoxType or this
        // cast throws.
        outputData.setBoundingBoxData((BoundingBoxType) convertedResult);
      }
    });

    output.setData(outputData);

  }

  private <S> void addLiteralData(net.opengis.wps.v_1_0_0.DataType outputData, DataType<S> dataType, S convertedResult) {
    LiteralDataType literalOutputDataType = context.getWpsObjectFactory().createLiteralDataType();
    outputData.setLiteralData(literalOutputDataType);
    LiteralType<S> literalType = context.getLiteralTypeRegistry().getLiteralType(dataType);
    literalOutputDataType.setValue(literalType.toString(convertedResult));
  }

  private <S> void addComplexData(net.opengis.wps.v_1_0_0.DataType outputData, DataType<S> dataType, S convertedResult) {
    ComplexDataType complexData = context.getWpsObjectFactory().createComplexDataType();
    outputData.setComplexData(complexData);
    // Complex outputs always use the registry's default format; encoding, MIME type and schema
    // describe that format and the content is its marshalled form.
    Format<S> format = context.getFormatRegistry().getDefaultFormat(dataType);
    FormatId formatId = format.getFormatId();
    complexData.setEncoding(formatId.getEncoding());
    complexData.setMimeType(formatId.getMimeType());
    complexData.setSchema(formatId.getSchemaDesignator());
    complexData.setContent(format.marshal(convertedResult));
  }
}
