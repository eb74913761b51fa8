/*
 * Each addParameter call builds one Input from a parameter description and appends it to a
 * DataInputs element created once in the constructor; getDataInputs returns that same element, so
 * it holds every input added so far. The data type chosen by the context's helper decides, through
 * the visitor, whether the input is described as literal, complex or bounding box data.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.math.BigInteger;

import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.DataTypeTypeVisitor;
import net.opengis.wps.v_1_0_0.InputDescriptionType;
import net.opengis.wps.v_1_0_0.LiteralInputType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.SupportedComplexDataInputType;

/**
 * Builds the DataInputs section of a process description, one Input per input parameter, in order.
 */
public class DataInputBuilder extends AbstractDataInputOutputBuilder {

  private final ProcessDescriptionType.DataInputs dataInputs;

  public DataInputBuilder(WpsProcessContext context) {
    super(context);
    dataInputs = getContext().getWpsObjectFactory().createProcessDescriptionTypeDataInputs();
  }

  public ProcessDescriptionType.DataInputs getDataInputs() {
    return dataInputs;
  }

  /**
   * Each input occurs once at most; an optional input, or one with a default value, may be left
   * out.
   */
  public void addParameter(InputParameterDescription parameter) {
    final InputDescriptionType input = getContext().getWpsObjectFactory().createInputDescriptionType();
    setDescription(input, parameter);
    // A default value makes an input optional even when isOptional is false, since the argument
    // can be filled in; a non-optional parameter with default 5 gets minOccurs 0.
    final boolean required = !parameter.isOptional() && parameter.getDefaultValue() == null;
    input.setMinOccurs(required ? BigInteger.ONE : BigInteger.ZERO);
    input.setMaxOccurs(BigInteger.ONE);
    // Throws IllegalArgumentException when no data type is found, before anything is added to the
    // inputs.
    final DataType<?> dataType = getContext().getDataTypeHelper().getDataType(parameter, parameter.getParameterClass());
    dataType.getType().accept(new DataTypeTypeVisitor() {
      @Override
      public void visitLiteral() {
        final LiteralInputType literalInput = getContext().getWpsObjectFactory().createLiteralInputType();
        literalInput.setDataType(getMetaDataType(dataType));
        // AnyValue places no restriction on the literal values accepted.
        literalInput.setAnyValue(getContext().getOwsObjectFactory().createAnyValue());
        input.setLiteralData(literalInput);
      }

      @Override
      public void visitComplex() {
        final SupportedComplexDataInputType complexInput = getContext().getWpsObjectFactory().createSupportedComplexDataInputType();
        addDataCombinations(dataType, complexInput);
        input.setComplexData(complexInput);
      }

      @Override
      public void visitBBox() {
        input.setBoundingBoxData(createSupportedCRSs());
      }
    });
    dataInputs.getInput().add(input);
  }
}
