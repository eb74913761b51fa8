/*
 * Identical to the point marker process except that it gives the shared base a symbolized polygon
 * object instead of a point.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
  id = "samplePolygonMarker",
  title = "Sample polygon marker",
  description = "Returns a sample marker with a symbolized polygon geometry and a hypertext message",
  metadata = {@Metadata(about = "tag", href = "wps-demo:ObjectVisualizer")})
public class SamplePolygonMarkerAnnotatedObject extends AbstractSampleMarkerAnnotatedObject {
  public SamplePolygonMarkerAnnotatedObject() {
    // The geometry object comes first and the message second.
    super(new SampleSymbolizedPolygonAnnotatedObject(), new SampleHTMLMessageAnnotatedObject());
  }

  // Overriding just to delegate keeps the annotations on this class's method, since method
  // annotations are not inherited.
  @Override
  @ProcessMethod
  @OutputParameter(title = "Resulting marker", id = "marker", description = "Resulting marker")
  public Marker execute() {
    return super.execute();
  }
}
