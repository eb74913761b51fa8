/*
 * Adapts one method parameter's InputParameter annotation to the input description interface. Each
 * getter except the default value reads the matching annotation element on every call, and the
 * parameter's Java type goes to the superclass.
 */
package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.util.List;

import net.gallanix.ogc.wps.v_1_0_0.procedure.AbstractAnnotationParameterDescription;
import net.gallanix.ogc.wps.v_1_0_0.procedure.InputParameterDescription;
import net.gallanix.ogc.wps.v_1_0_0.procedure.ParameterType;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsProcessUtilities;
import net.opengis.ows.v_1_1_0.MetadataType;

/**
 * Wraps the {@link InputParameter} annotation and a single input parameter of the
 * {@link ProcessMethod} annotated method.
 * 
 */
public class AnnotationInputParameterDescription extends AbstractAnnotationParameterDescription
    implements InputParameterDescription
{
  private final InputParameter inputParameter;
  /**
   * Value produced by the parameter's default-value annotation, or null when the two-argument
   * constructor is used because the parameter has none.
   */
  private Object defaultValue;

  public AnnotationInputParameterDescription(
      Class<?> parameterType,
      InputParameter inputParameter)
  {
    this(parameterType, inputParameter, null);
  }

  public AnnotationInputParameterDescription(
      Class<?> parameterType,
      InputParameter inputParameter,
      Object defaultValue)
  {
    super(parameterType);
    this.inputParameter = inputParameter;
    this.defaultValue = defaultValue;
  }

  @Override
  public String getId()
  {
    return inputParameter.id();
  }

  @Override
  public String getTitle()
  {
    return inputParameter.title();
  }

  @Override
  public String getAbstract()
  {
    return inputParameter.description();
  }

  @Override
  @Deprecated
  public ParameterType getParameterType()
  {
    // Still answers from the deprecated type element, which is ParameterType.Default unless the
    // annotation sets it.
    return inputParameter.type();
  }

  @Override
  public DataType getDataType()
  {
    return inputParameter.dataType();
  }

  @Override
  public boolean isOptional()
  {
    return inputParameter.optional();
  }

  @Override
  public List<MetadataType> getMetadata()
  {
    // Converts the annotation's Metadata array, which is empty unless set, into metadata types on
    // each call.
    return WpsProcessUtilities.getMetadata(inputParameter.metadata());
  }
  
  @Override
  public Object getDefaultValue()
  {
    return defaultValue;
  }
}
