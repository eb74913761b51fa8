/*
 * Exposes, as annotated process "echoPoint", a method that returns the point read from input
 * "echo" under output "echoPoint", and also carries an unannotated method with the same body.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import com.vividsolutions.jts.geom.Point;

import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
    id = "echoPoint",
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
public class PointEchoAnnotatedObject {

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
              Point input) {
    // Returns the very instance it received; nothing is copied or checked, so null passes through.
    return input;
  }
  
    /**
     * Plain echo of the point without process annotations.
     */
    public Point echoPoint1(
            Point input) {
      // Returns the very instance passed in, like echoPoint.
      return input;
    }
}
