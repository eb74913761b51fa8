/*
 * Converts GML MultiPolygon objects to and from a double[][][][] that holds one polygon array per
 * member. Outbound, the GML object is turned into a JTS MultiPolygon, and each member is flattened
 * by the held PolygonTypeConverter into its ring arrays. Inbound, each member array is built into
 * a PolygonType by the same converter and added as a polygonMember property in index order.
 */
package net.gallanix.ogc.gml.v_3_1_1.dwr;

import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Polygon;

import net.opengis.gml.v_3_1_1.MultiPolygonType;
import net.opengis.gml.v_3_1_1.PolygonPropertyType;
import net.opengis.gml.v_3_1_1.PolygonType;

import org.directwebremoting.extend.MarshallException;
import org.jvnet.jaxb2_commons.locator.DefaultRootObjectLocator;
import org.jvnet.ogc.gml.v_3_1_1.jts.ConversionFailedException;

public class MultiPolygonTypeConverter extends AbstractGeometryTypeConverter<MultiPolygonType, double[][][][]> {

  /**
   * Supplies the JTS-to-array and array-to-GML steps for each single polygon.
   */
  private final PolygonTypeConverter polygonTypeConverter = new PolygonTypeConverter();

  @Override
  protected double[][][][] createCoordinates(final MultiPolygonType multiPolygonType) throws MarshallException {
    try {
      final MultiPolygon multiPolygon = (MultiPolygon) getConverter().createGeometry(new DefaultRootObjectLocator(multiPolygonType),
          multiPolygonType);
      // For example, two polygons, the first with one hole, give {{outer, hole}, {outer}}, so the
      // outer length is 2.
      final int numGeometries = multiPolygon.getNumGeometries();
      final double[][][][] coordinates = new double[numGeometries][][][];
      for (int index = 0; index < numGeometries; index++) {
        coordinates[index] = polygonTypeConverter.createCoordinates((Polygon) multiPolygon.getGeometryN(index));
      }
      return coordinates;
    }
    catch (final ConversionFailedException cfex) {
      // A conversion failure on the whole multi-polygon is rethrown as a MarshallException tagged
      // with MultiPolygonType.
      throw new MarshallException(MultiPolygonType.class, cfex);
    }
  }

  @Override
  protected String getGeometryType() {
    return "MultiPolygon";
  }

  @Override
  protected MultiPolygonType createGeometry(final double[][][][] coordinates) {
    final MultiPolygonType multiPolygonType = new MultiPolygonType();
    for (int index = 0; index < coordinates.length; index++) {
      final double[][][] polygonCoordinates = coordinates[index];
      final PolygonType polygonType = polygonTypeConverter.createGeometry(polygonCoordinates);
      final PolygonPropertyType polygonPropertyType = new PolygonPropertyType();
      polygonPropertyType.setPolygon(polygonType);
      multiPolygonType.getPolygonMember().add(polygonPropertyType);
    }
    return multiPolygonType;
  }

  @Override
  protected Class<double[][][][]> getCoordinatesType() {
    return double[][][][].class;
  }

}
