/*
 * Builds a presentation Marker from up to two parameterless producers, one for its geometry and
 * one for its message. Each execute call creates a new marker and asks each non-null producer for
 * a fresh value.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.sample.ParameterlessAnnotatedObject;
import net.gallanix.ogc.wpspd.v_1_0_0.Geometry;
import net.gallanix.ogc.wpspd.v_1_0_0.Marker;
import net.gallanix.ogc.wpspd.v_1_0_0.MarkerType;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;
import net.gallanix.ogc.wpspd.v_1_0_0.ObjectFactory;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdUtils;

public abstract class AbstractSampleMarkerAnnotatedObject implements
    ParameterlessAnnotatedObject<Marker> {

  private final ObjectFactory objectFactory = WpspdUtils.createObjectFactory();
  private final ParameterlessAnnotatedObject<Geometry> geometryAnnotatedObject;
  private final ParameterlessAnnotatedObject<Message> messageAnnotatedObject;

  /**
   * Either producer may be null, and that part of the marker is then left unset; with both null,
   * execute returns a marker with neither geometry nor message.
   */
  public AbstractSampleMarkerAnnotatedObject(
      ParameterlessAnnotatedObject<Geometry> geometryAnnotatedObject,
      ParameterlessAnnotatedObject<Message> messageAnnotatedObject) {
    this.geometryAnnotatedObject = geometryAnnotatedObject;
    this.messageAnnotatedObject = messageAnnotatedObject;
  }

  @Override
  public Marker execute() {
    final MarkerType markerType = objectFactory.createMarkerType();
    // Wrapping before filling works because the marker holds markerType itself, so the setters
    // below still show in the result.
    final Marker marker = objectFactory.createMarker(markerType);
    if (geometryAnnotatedObject != null) {
      markerType.setGeometry(geometryAnnotatedObject.execute());
    }
    if (messageAnnotatedObject != null) {
      markerType.setMessage(messageAnnotatedObject.execute());
    }
    return marker;
  }
}
