/*
 * Exposes, as annotated process "echoPolygon", a method that returns the polygon read from input
 * "echo" under output "echoPolygon". Unlike the point samples, the output annotation names its
 * data type through a GML 3.1.1 Polygon schema designator.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import com.vividsolutions.jts.geom.Polygon;

import net.gallanix.ogc.wps.v_1_0_0.annotation.DataType;
import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
  id = "echoPolygon",
  title = "Echo polygon process",
  description = "Description of the echo polygon process",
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
public class PolygonEchoAnnotatedObject {
  /**
   * Simple process which echoes the polygon that was passed in.
   */
  @ProcessMethod
  @OutputParameter(
      id = "echoPolygon",
      title = "Echo polygon",
      description = "Echo polygon",
      dataType = @DataType(schemaDesignator = "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd#Polygon"))
  public Polygon echoPolygon(
          @InputParameter(
              id = "echo",
              title = "input polygon in JS form",
              description = "Description of the input polygon in JS form")
              Polygon input) {
    // Returns the received instance itself; nothing is copied or checked, so null passes through.
    return input;
  }
}
