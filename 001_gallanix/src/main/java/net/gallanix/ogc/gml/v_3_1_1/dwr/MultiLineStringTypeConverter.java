/*
 * Converts GML MultiLineString objects to and from a double[][][] that holds one double[][] per
 * member line. Outbound, the whole GML object is turned into a JTS MultiLineString, and each
 * member is flattened by the JTS overload of the held LineStringTypeConverter. Inbound, each
 * member array is built into a LineStringType by that same converter and wrapped in a
 * lineStringMember property.
 */
package net.gallanix.ogc.gml.v_3_1_1.dwr;

import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;

import net.opengis.gml.v_3_1_1.LineStringPropertyType;
import net.opengis.gml.v_3_1_1.LineStringType;
import net.opengis.gml.v_3_1_1.MultiLineStringType;

import org.directwebremoting.extend.MarshallException;
import org.jvnet.jaxb2_commons.locator.DefaultRootObjectLocator;
import org.jvnet.ogc.gml.v_3_1_1.jts.ConversionFailedException;

public class MultiLineStringTypeConverter extends AbstractGeometryTypeConverter<MultiLineStringType, double[][][]> {

  /**
   * Used only for its per-line helpers; it is not registered with the converter manager through
   * this field.
   */
  private LineStringTypeConverter lineStringTypeConverter = new LineStringTypeConverter();

  @Override
  protected Class<double[][][]> getCoordinatesType() {
    return double[][][].class;
  }

  @Override
  protected double[][][] createCoordinates(final MultiLineStringType multiLineStringType) throws MarshallException {
    try {
      final MultiLineString multiLineString = (MultiLineString) getConverter().createGeometry(new DefaultRootObjectLocator(multiLineStringType),
          multiLineStringType);
      // For example, a JTS geometry with two member lines gives an outer array of length 2, and
      // each member is cast to LineString before it is flattened.
      final int numGeometries = multiLineString.getNumGeometries();
      final double[][][] coordinates = new double[numGeometries][][];
      for (int index = 0; index < numGeometries; index++) {
        coordinates[index] = lineStringTypeConverter.createCoordinates((LineString) multiLineString.getGeometryN(index));
      }
      return coordinates;
    }
    catch (final ConversionFailedException cfex) {
      // A conversion failure on the whole multi-line is rethrown as a MarshallException tagged
      // with MultiLineStringType.
      throw new MarshallException(MultiLineStringType.class, cfex);
    }
  }

  @Override
  protected String getGeometryType() {
    return "MultiLineString";
  }

  @Override
  protected MultiLineStringType createGeometry(final double[][][] coordinates) {
    final MultiLineStringType multiLineString = new MultiLineStringType();
    for (int index = 0; index < coordinates.length; index++) {
      final double[][] lineStringCoordinates = coordinates[index];
      final LineStringType lineStringType = lineStringTypeConverter.createGeometry(lineStringCoordinates);
      final LineStringPropertyType lineStringPropertyType = new LineStringPropertyType();
      lineStringPropertyType.setLineString(lineStringType);
      multiLineString.getLineStringMember().add(lineStringPropertyType);
    }
    return multiLineString;
  }

}
