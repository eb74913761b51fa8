/*
 * Converts GML Point objects to and from a double[] that holds the point's ordinates. Outbound,
 * the inherited converter turns the GML point into a JTS Point, which is then reduced to two or
 * three values. Inbound, the values are copied into a new gml:pos DirectPosition.
 */
package net.gallanix.ogc.gml.v_3_1_1.dwr;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Point;

import net.opengis.gml.v_3_1_1.DirectPositionType;
import net.opengis.gml.v_3_1_1.PointType;

import org.directwebremoting.extend.MarshallException;
import org.jvnet.jaxb2_commons.locator.DefaultRootObjectLocator;
import org.jvnet.ogc.gml.v_3_1_1.jts.ConversionFailedException;

public class PointTypeConverter extends AbstractGeometryTypeConverter<PointType, double[]> {

  @Override
  protected double[] createCoordinates(final PointType pointType) throws MarshallException {
    try {
      final Point point = (Point) getConverter().createGeometry(new DefaultRootObjectLocator(pointType), pointType);
      return createCoordinate(point);
    }
    catch (final ConversionFailedException cfex) {
      throw new MarshallException(PointType.class, cfex);
    }
  }

  /**
   * A NaN z, which JTS uses for a missing z, gives [x, y]; otherwise the result is [x, y, z]. For
   * example, (7, 8, NaN) gives {7, 8}.
   */
  public double[] createCoordinate(final Point point) {
    final Coordinate coordinate = point.getCoordinate();
    if (Double.isNaN(coordinate.z)) {
      return new double[] { coordinate.x, coordinate.y };
    }
    return new double[] { coordinate.x, coordinate.y, coordinate.z };
  }

  @Override
  protected String getGeometryType() {
    return "Point";
  }

  @Override
  protected PointType createGeometry(final double[] coordinates) {
    final PointType point = new PointType();
    point.setPos(new DirectPositionType());
    for (int index = 0; index < coordinates.length; index++) {
      point.getPos().getValue().add(coordinates[index]);
    }
    return point;
  }

  @Override
  protected Class<double[]> getCoordinatesType() {
    return double[].class;
  }

}
