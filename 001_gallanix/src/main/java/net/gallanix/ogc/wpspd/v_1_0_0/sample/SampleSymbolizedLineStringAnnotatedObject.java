/*
 * Declares the parameterless process sampleSymbolizedLineString. Its single output, geometry, is
 * produced by the generic parent from the class and resource name given to the constructor. The
 * annotations on the class and on execute are what describe the process to the WPS.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Geometry;

/**
 * Parameterless process whose Geometry, a line string with its symbolizer, comes from the parent, built
 * with the resource name SampleSymbolizedLineString.xml.
 */
@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(id = "sampleSymbolizedLineString", title = "Sample symbolized line string", description = "Returns a sample line string geometry with a symbolizer", metadata = @Metadata(about = "tag", href = "wps-demo:ObjectVisualizer"))
public class SampleSymbolizedLineStringAnnotatedObject extends AbstractSampleParameterlessAnnotatedObject<Geometry> {

  public SampleSymbolizedLineStringAnnotatedObject() {
    super(Geometry.class, "SampleSymbolizedLineString.xml");
  }

  @Override
  @ProcessMethod
  @OutputParameter(id = "geometry", title = "Resulting geometry", description = "Resulting geometry")
  public Geometry execute() {
    return super.execute();
  }
}
