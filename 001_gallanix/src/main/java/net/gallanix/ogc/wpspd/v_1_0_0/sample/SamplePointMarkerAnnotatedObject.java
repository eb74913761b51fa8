/*
 * Declares a sample process that passes a symbolized point object and an HTML message object to
 * the shared marker base and publishes the execute result as the output "marker".
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
  id = "samplePointMarker",
  title = "Sample point marker",
  description = "Returns a sample marker with a symbolized point geometry and a hypertext message",
  metadata = {@Metadata(about = "tag", href = "wps-demo:ObjectVisualizer")})
public class SamplePointMarkerAnnotatedObject extends AbstractSampleMarkerAnnotatedObject {

  public SamplePointMarkerAnnotatedObject() {
    // Fresh sample objects are built on every construction.
    super(new SampleSymbolizedPointAnnotatedObject(), new SampleHTMLMessageAnnotatedObject());
  }

  // This override only delegates, but Java does not inherit method annotations, so the
  // process-method and output annotations must be declared here.
  @Override
  @ProcessMethod
  @OutputParameter(title = "Resulting marker", id = "marker", description = "Resulting marker")
  public Marker execute() {
    return super.execute();
  }
}
