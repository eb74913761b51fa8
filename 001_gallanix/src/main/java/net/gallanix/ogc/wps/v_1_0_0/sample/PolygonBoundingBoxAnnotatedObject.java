/*
 * Exposes, as annotated process "bboxPolygon", a method that returns the bounding box of the
 * polygon read from input "echo".
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Polygon;

import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
  id = "bboxPolygon",
  title = "Polygon bounding box calculation process",
  description = "Description of the polygon bounding box calculation process",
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
public class PolygonBoundingBoxAnnotatedObject {
  /**
   * Simple process which returns the envelope of the polygon that was passed in.
   */
  @ProcessMethod
  @OutputParameter(
      id = "bboxPolygon",
      title = "Polygon to calculate BBox",
      description = "Polygon to calculate BBox")
  public Geometry bboxPolygon(
          @InputParameter(
              id = "echo",
              title = "input polygon in JS form",
              description = "Description of the input polygon in JS form")
              Polygon input) {
    // JTS getEnvelope gives the axis-aligned box: e.g. a triangle with corners (2, 1), (5, 3) and
    // (3, 4) gives the rectangle from (2, 1) to (5, 4). An empty polygon gives an empty geometry,
    // which the Geometry return type allows.
    return input.getEnvelope();
  }
}
