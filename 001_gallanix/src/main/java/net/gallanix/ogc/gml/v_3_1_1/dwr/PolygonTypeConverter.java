/*
 * Converts GML Polygon objects to and from a double[][][] in which index 0 is the exterior ring
 * and each later index is an interior ring, each ring being a list of vertex arrays. Outbound, the
 * inherited converter turns the GML polygon into a JTS Polygon, and its rings are flattened in
 * order, exterior first. Inbound, each ring becomes a gml:LinearRing of gml:pos positions that is
 * wrapped as either the exterior or an interior element, depending on its index. The public JTS
 * overload of createCoordinates is reused by MultiPolygonTypeConverter for each member polygon.
 */
package net.gallanix.ogc.gml.v_3_1_1.dwr;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import net.gallanix.ogc.gml.v_3_1_1.GmlConstants;
import net.opengis.gml.v_3_1_1.AbstractRingPropertyType;
import net.opengis.gml.v_3_1_1.DirectPositionType;
import net.opengis.gml.v_3_1_1.LinearRingType;
import net.opengis.gml.v_3_1_1.PolygonType;

import org.directwebremoting.extend.MarshallException;
import org.jvnet.jaxb2_commons.locator.DefaultRootObjectLocator;
import org.jvnet.ogc.gml.v_3_1_1.jts.ConversionFailedException;

public class PolygonTypeConverter extends AbstractGeometryTypeConverter<PolygonType, double[][][]> {

  @Override
  protected double[][][] createCoordinates(final PolygonType polygonType) throws MarshallException {
    try {
      // A ConversionFailedException from the GML-to-JTS step is rethrown as a MarshallException
      // tagged with PolygonType.
      final Polygon polygon = (Polygon) getConverter().createGeometry(new DefaultRootObjectLocator(polygonType), polygonType);
      return createCoordinates(polygon);
    }
    catch (final ConversionFailedException cfex) {
      throw new MarshallException(PolygonType.class, cfex);
    }
  }

  /**
   * The outer array has one slot for the exterior plus one for each hole. For example, a polygon
   * with two holes gives an outer length of 3, and the holes fill indexes 1 and 2 in JTS order.
   */
  public double[][][] createCoordinates(final Polygon polygon) {
    final int interiorRingCount = polygon.getNumInteriorRing();
    final int outerSize = 1 + interiorRingCount;
    final double[][][] arrayForAllPositions = new double[outerSize][][];
    arrayForAllPositions[0] = extractPositions(polygon.getExteriorRing());
    for (int index = 0; index < interiorRingCount; index++) {
      arrayForAllPositions[1 + index] = extractPositions(polygon.getInteriorRingN(index));
    }
    return arrayForAllPositions;
  }

  /**
   * Flattens one ring vertex by vertex. A vertex with a NaN z gives two values and any other
   * vertex gives three, so a ring read from 2D GML produces only [x, y] pairs.
   */
  private double[][] extractPositions(final LineString ring) {
    final Coordinate[] coordinates = ring.getCoordinates();
    final double[][] positions = new double[coordinates.length][];
    for (int index = 0; index < coordinates.length; index++) {
      final Coordinate coordinate = coordinates[index];
      if (Double.isNaN(coordinate.z)) {
        positions[index] = new double[] { coordinate.x, coordinate.y };
      }
      else {
        positions[index] = new double[] { coordinate.x, coordinate.y, coordinate.z };
      }
    }
    return positions;
  }

  @Override
  protected String getGeometryType() {
    return "Polygon";
  }

  @Override
  protected PolygonType createGeometry(final double[][][] coordinates) {
    final PolygonType polygon = new PolygonType();

    for (int index = 0; index < coordinates.length; index++) {
      final double[][] posList = coordinates[index];
      final LinearRingType linearRing = new LinearRingType();
      for (final double[] pos : posList) {
        final DirectPositionType position = new DirectPositionType();
        for (final double coordinate : pos) {
          position.getValue().add(coordinate);
        }
        linearRing.getPosOrPointPropertyOrPointRep().add(
            new JAXBElement<DirectPositionType>(new QName(GmlConstants.NAMESPACE_URI, "pos"), DirectPositionType.class, position));
      }

      // Only the first ring becomes the single exterior. Any later ring is appended to the
      // interior list, so the order of the holes is kept.
      if (index == 0) {
        final AbstractRingPropertyType ringPropertyType = new AbstractRingPropertyType();
        ringPropertyType.setRing(new JAXBElement<LinearRingType>(new QName(GmlConstants.NAMESPACE_URI, "LinearRing"), LinearRingType.class,
            linearRing));
        polygon.setExterior(new JAXBElement<AbstractRingPropertyType>(new QName(GmlConstants.NAMESPACE_URI, "exterior"),
            AbstractRingPropertyType.class, ringPropertyType));
      }
      else {
        // The interior ring goes through the same LinearRing wrapping as the exterior, and only
        // the element name, interior, differs.
        final AbstractRingPropertyType ringPropertyType = new AbstractRingPropertyType();
        ringPropertyType.setRing(new JAXBElement<LinearRingType>(new QName(GmlConstants.NAMESPACE_URI, "LinearRing"), LinearRingType.class,
            linearRing));
        polygon.getInterior().add(
            new JAXBElement<AbstractRingPropertyType>(new QName(GmlConstants.NAMESPACE_URI, "interior"),
                AbstractRingPropertyType.class, ringPropertyType));
      }
    }
    return polygon;
  }

  @Override
  protected Class<double[][][]> getCoordinatesType() {
    return double[][][].class;
  }

}
