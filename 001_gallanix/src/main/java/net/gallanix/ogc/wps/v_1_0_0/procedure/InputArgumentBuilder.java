package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.util.List;

import net.gallanix.ogc.ows.v_1_1_0.InvalidParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.MissingParameterValueException;
import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.opengis.wps.v_1_0_0.InputType;

/**
 * Turns the inputs of an Execute request into the arguments of the procedure's method, in
 * parameter order. Each input is read by its parameter's data type, then brought to the parameter's
 * class through the converter registry.
 */
public class InputArgumentBuilder {

  private final WpsProcessContext context;
  private List<InputParameterDescription> inputParameters;
  private Object[] arguments;

  public InputArgumentBuilder(WpsProcessContext context) {
    this.context = context;
  }

  public void setInputParameters(List<InputParameterDescription> inputParameters) {
    this.inputParameters = inputParameters;
    this.arguments = new Object[inputParameters.size()];
  }

  /**
   * An input whose identifier names no parameter is ignored. Throws InvalidParameterValueException
   * when the input cannot be read as its parameter's data type.
   */
  public void addInput(InputType input) throws InvalidParameterValueException {
    final String identifier = input.getIdentifier().getValue();
    for (int index = 0; index < inputParameters.size(); index++) {
      final InputParameterDescription parameter = inputParameters.get(index);
      if (parameter.getId().equals(identifier)) {
        arguments[index] = readArgument(parameter, input);
        return;
      }
    }
  }

  /**
   * An input that was not sent gets its parameter's default value, or null when it is optional.
   * Throws MissingParameterValueException, located at the input, when a required input was not
   * sent.
   */
  public Object[] getArguments() throws MissingParameterValueException {
    for (int index = 0; index < inputParameters.size(); index++) {
      final InputParameterDescription parameter = inputParameters.get(index);
      if (arguments[index] == null) {
        if (parameter.getDefaultValue() != null) {
          arguments[index] = parameter.getDefaultValue();
        }
        else if (!parameter.isOptional()) {
          throw new MissingParameterValueException(parameter.getId());
        }
      }
    }
    return arguments;
  }

  private Object readArgument(InputParameterDescription parameter, InputType input) throws InvalidParameterValueException {
    final DataType<?> dataType = context.getDataTypeHelper().getDataType(parameter, parameter.getParameterClass());
    final net.opengis.wps.v_1_0_0.DataType data = input.getData();
    try {
      return context.getConverterRegistry().convertFrom(parameter.getParameterClass(), dataType.getTargetClass(), readValue(dataType, data));
    }
    catch (RuntimeException rex) {
      final boolean literal = data != null && data.getLiteralData() != null;
      throw new InvalidParameterValueException(parameter.getId(), literal ? data.getLiteralData().getValue() : rex.getMessage());
    }
  }

  private <S> S readValue(DataType<S> dataType, net.opengis.wps.v_1_0_0.DataType data) {
    switch (dataType.getType()) {
      case LITERAL:
        return context.getLiteralTypeRegistry().getLiteralType(dataType).parse(data.getLiteralData().getValue());
      case COMPLEX:
        return context.getFormatRegistry().getDefaultFormat(dataType).unmarshal(data.getComplexData().getContent());
      default:
        return dataType.getTargetClass().cast(data.getBoundingBoxData());
    }
  }
}
