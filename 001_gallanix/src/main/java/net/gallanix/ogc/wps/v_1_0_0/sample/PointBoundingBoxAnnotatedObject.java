/*
 * Exposes, as annotated process "bboxPoint", a method that turns an input point into a square
 * polygon around it. The point is read under input id "echo" and the box is returned under output
 * id "bboxPoint".
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
    id = "bboxPoint",
    title = "Point bounding box calculation process",
    description = "Description of the point bounding box calculation process",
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
public class PointBoundingBoxAnnotatedObject {
  /**
   * Simple process which returns a box of 1000 x 1000 units centred on the point that was passed in.
   */
  @ProcessMethod
  @OutputParameter(
      id = "bboxPoint",
      title = "Point to calculate BBox",
      description = "Point to calculate BBox")
  public Geometry bboxPolygon(
           @InputParameter(
              id = "echo",
              title = "input point in JS form",
              description = "Description of the input point in JS form")
       Point input) {
    
    Coordinate[] coordinates = new Coordinate[2];
    // Corners lie 500 units below and above the point on each axis, with z 0; e.g. point (10, 20)
    // gives (-490, -480) and (510, 520).
    coordinates[0] = new Coordinate(input.getX() - 500, input.getY() - 500, 0);
    coordinates[1] = new Coordinate(input.getX() + 500, input.getY() + 500, 0);
    CoordinateSequence coordinateSequence = new CoordinateArraySequence(coordinates);  
    // The two corners form a diagonal line built with the input's own geometry factory, so the
    // result uses the same factory settings.
    LineString boxLineString = new LineString(coordinateSequence, input.getFactory()); 

    // The envelope of that diagonal is the box; for the example it is the polygon spanning x -490
    // to 510 and y -480 to 520. A null input throws on getX().
    return boxLineString.getEnvelope();
  }
}
