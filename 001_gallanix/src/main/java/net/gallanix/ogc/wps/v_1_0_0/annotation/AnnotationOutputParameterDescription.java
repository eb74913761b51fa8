/*
 * Adapts the OutputParameter annotation of a process method to the output description interface.
 * The parameter type passed in is the method's return type, and every getter reads the annotation
 * directly.
 */
package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.util.List;

import net.gallanix.ogc.wps.v_1_0_0.procedure.AbstractAnnotationParameterDescription;
import net.gallanix.ogc.wps.v_1_0_0.procedure.OutputParameterDescription;
import net.gallanix.ogc.wps.v_1_0_0.procedure.ParameterType;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsProcessUtilities;
import net.opengis.ows.v_1_1_0.MetadataType;

/**
 * Wraps the {@link OutputParameter} annotation and the return value as a parameter. The output
 * parameter always represents the return value of the annotated method.
 * 
 */
public class AnnotationOutputParameterDescription extends AbstractAnnotationParameterDescription
    implements OutputParameterDescription
{

  private final OutputParameter outputParameter;

  public AnnotationOutputParameterDescription(OutputParameter outputParameter, Class<?> parameterType)
  {
    super(parameterType);
    this.outputParameter = outputParameter;
  }

  @Override
  public String getId()
  {
    return outputParameter.id();
  }

  @Override
  public String getTitle()
  {
    return outputParameter.title();
  }

  @Override
  public String getAbstract()
  {
    return outputParameter.description();
  }

  @Override
  @Deprecated
  public ParameterType getParameterType()
  {
    // Answers the deprecated type element, which is ParameterType.Default unless set.
    return outputParameter.type();
  }

  @Override
  public DataType getDataType()
  {
    // Comes from the dataType element, which defaults to a DataType whose schemaDesignator is
    // "##default"; the annotation's separate schemaDesignator element is not read here.
    return outputParameter.dataType();
  }

  @Override
  public List<MetadataType> getMetadata()
  {
    return WpsProcessUtilities.getMetadata(outputParameter.metadata());
  }
}
