/*
 * Declares the parameterless process sampleSymbolizedPoint. The only output, geometry, comes from
 * the generic parent, which is given Geometry.class and the point's resource name. The process and
 * output annotations here are what the process description is built from.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Geometry;

/**
 * Parameterless process whose Geometry, a point with its symbolizer, comes from the parent, built
 * with the resource name SampleSymbolizedPoint.xml.
 */
@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(id = "sampleSymbolizedPoint", title = "Sample symbolized point", description = "Returns a sample point geometry with a symbolizer", metadata = @Metadata(about = "tag", href = "wps-demo:ObjectVisualizer"))
public class SampleSymbolizedPointAnnotatedObject extends AbstractSampleParameterlessAnnotatedObject<Geometry> {

  public SampleSymbolizedPointAnnotatedObject() {
    super(Geometry.class, "SampleSymbolizedPoint.xml");
  }

  @Override
  @ProcessMethod
  @OutputParameter(id = "geometry", title = "Resulting geometry", description = "Resulting geometry")
  public Geometry execute() {
    return super.execute();
  }
}
