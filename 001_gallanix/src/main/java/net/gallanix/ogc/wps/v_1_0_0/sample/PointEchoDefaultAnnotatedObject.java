/*
 * Exposes the point echo under process id "echoPointDefault", while the output id stays
 * "echoPoint" and the input id stays "echo". The WKT default is attached to the parameter through
 * DefaultWKTGeometry, next to its InputParameter annotation.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import com.vividsolutions.jts.geom.Point;

import net.gallanix.ogc.gml.v_3_1_1.annotation.DefaultWKTGeometry;
import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
    id = "echoPointDefault",
    title = "Echo point process",
    description = "Description of the echo point process",
    metadata = {
        @Metadata(
            about = "shortcut icon",
            href = "http://www.vendor.example/fileadmin/template/html/favicon.ico"),
        @Metadata(
            about = "tag",
            href = "wps-demo:form"),
        @Metadata(
            about = "tag",
            href = "wps-demo:toolbar") })
        /**
         * Same as {@link PointEchoAnnotatedObject}, but declares POINT(0 0) as the
         * default value of the point parameter.
         */
public class PointEchoDefaultAnnotatedObject {
  /**
   * Simple process which echoes the point that was passed in.
   */
  @ProcessMethod
  @OutputParameter(
      id = "echoPoint",
      title = "Echo point",
      description = "Echo point")
  public Point echoPoint(
          @InputParameter(
              id = "echo",
              title = "input point in JS form",
              description = "Description of the input point in JS form")
          @DefaultWKTGeometry("POINT(0 0)")
              Point input) {
    // The default lives only in the annotation; the method body does not check for a missing point
    // and returns whatever instance it is given.
    return input;
  }
}
