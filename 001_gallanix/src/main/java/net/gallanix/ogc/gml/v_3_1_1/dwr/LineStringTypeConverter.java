/*
 * Converts GML LineString objects to and from a double[][] that holds one inner array per vertex.
 * Outbound, the GML object is first turned into a JTS LineString by the inherited converter and
 * then flattened vertex by vertex. Inbound, each vertex array becomes a gml:pos DirectPosition
 * that is appended in order. The public JTS overload of createCoordinates is reused by
 * MultiLineStringTypeConverter for each member line.
 */
package net.gallanix.ogc.gml.v_3_1_1.dwr;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineString;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import net.gallanix.ogc.gml.v_3_1_1.GmlConstants;
import net.opengis.gml.v_3_1_1.DirectPositionType;
import net.opengis.gml.v_3_1_1.LineStringType;

import org.directwebremoting.extend.MarshallException;
import org.jvnet.jaxb2_commons.locator.DefaultRootObjectLocator;
import org.jvnet.ogc.gml.v_3_1_1.jts.ConversionFailedException;

public class LineStringTypeConverter extends AbstractGeometryTypeConverter<LineStringType, double[][]> {

  @Override
  protected Class<double[][]> getCoordinatesType() {
    return double[][].class;
  }

  @Override
  protected double[][] createCoordinates(final LineStringType geometry) throws MarshallException {
    try {
      // A ConversionFailedException from the GML-to-JTS step is rethrown as a MarshallException
      // tagged with LineStringType.
      final LineString lineString = (LineString) getConverter().createGeometry(new DefaultRootObjectLocator(geometry), geometry);
      return createCoordinates(lineString);
    }
    catch (final ConversionFailedException cfex) {
      throw new MarshallException(LineStringType.class, cfex);
    }
  }

  /**
   * Each vertex becomes [x, y] when its z is NaN, which is how JTS marks a missing z, and [x, y,
   * z] otherwise; for example, the vertices (1, 2, NaN) and (3, 4, 5) give {{1, 2}, {3, 4, 5}}. A
   * line with no vertices gives a zero-length array.
   */
  public double[][] createCoordinates(final LineString lineString) {
    final Coordinate[] lineStringCoordinates = lineString.getCoordinates();
    final double[][] coordinates = new double[lineStringCoordinates.length][];
    for (int index = 0; index < lineStringCoordinates.length; index++) {
      final Coordinate lineStringCoordinate = lineStringCoordinates[index];

      if (Double.isNaN(lineStringCoordinate.z)) {
        coordinates[index] = new double[] { lineStringCoordinate.x, lineStringCoordinate.y };
      }
      else {
        coordinates[index] = new double[] { lineStringCoordinate.x, lineStringCoordinate.y, lineStringCoordinate.z };
      }
    }
    return coordinates;
  }

  @Override
  protected String getGeometryType() {
    return "LineString";
  }

  @Override
  protected LineStringType createGeometry(final double[][] coordinates) {
    final LineStringType lineString = new LineStringType();
    for (final double[] pos : coordinates) {
      final DirectPositionType position = new DirectPositionType();
      for (final double coordinate : pos) {
        position.getValue().add(coordinate);
      }
      // Each position is wrapped as a gml:pos element because the list holds JAXB elements of
      // several kinds.
      lineString.getPosOrPointPropertyOrPointRep().add(
          new JAXBElement<DirectPositionType>(new QName(GmlConstants.NAMESPACE_URI, "pos"), DirectPositionType.class, position));
    }
    return lineString;
  }

}
