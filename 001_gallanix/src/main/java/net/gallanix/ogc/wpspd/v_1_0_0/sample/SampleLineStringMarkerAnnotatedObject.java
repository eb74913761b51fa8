/*
 * Sample process with no inputs that returns a Marker assembled by
 * AbstractSampleMarkerAnnotatedObject from two other samples.
 * SampleSymbolizedLineStringAnnotatedObject supplies the geometry and
 * SampleHTMLMessageAnnotatedObject supplies the message.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(id = "sampleLineStringMarker", title = "Sample line string marker", description = "Returns a sample marker with a symbolized line string geometry and a hypertext message", metadata = @Metadata(about = "tag", href = "wps-demo:ObjectVisualizer"))
public class SampleLineStringMarkerAnnotatedObject extends AbstractSampleMarkerAnnotatedObject {

  /**
   * Both producers are created once per instance and are reused by every execute call on it.
   */
  public SampleLineStringMarkerAnnotatedObject() {
    super(new SampleSymbolizedLineStringAnnotatedObject(),
        new SampleHTMLMessageAnnotatedObject());
  }

  /**
   * The override adds only the annotations; the marker is built by the inherited execute.
   */
  @Override
  @ProcessMethod
  @OutputParameter(id = "marker", title = "Resulting marker", description = "Resulting marker")
  public Marker execute() {
    return super.execute();
  }
}
