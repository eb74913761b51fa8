package net.gallanix.ogc.wps.v_1_0_0.converter;

import com.vividsolutions.jts.geom.Geometry;

import javax.xml.bind.JAXBElement;

import net.opengis.gml.v_3_1_1.AbstractGeometryType;

import org.jvnet.jaxb2_commons.locator.DefaultRootObjectLocator;
import org.jvnet.ogc.gml.v_3_1_1.jts.ConversionFailedException;
import org.jvnet.ogc.gml.v_3_1_1.jts.GML311ToJTSGeometryConverter;
import org.jvnet.ogc.gml.v_3_1_1.jts.JTSToGML311GeometryConverter;

/**
 * Writes a JTS geometry as its GML 3.1.1 element (gml:Point, gml:Polygon, ...) and reads a GML
 * geometry element back into JTS.
 */
public class GeometryConverter<T extends Geometry> extends SingleItemTypeConverter<T> {

  private final JTSToGML311GeometryConverter jtsToGmlConverter = new JTSToGML311GeometryConverter();
  private final GML311ToJTSGeometryConverter gmlToJtsConverter = new GML311ToJTSGeometryConverter();

  public GeometryConverter(final Class<T> geometryClass) {
    super(geometryClass);
  }

  @Override
  protected Object createItem(final T value) {
    return jtsToGmlConverter.createElement(value);
  }

  /**
   * Throws IllegalArgumentException when the item is no GML geometry element, or a geometry of
   * another class than the item class.
   */
  @Override
  protected T readItem(final Object item) {
    if (!(item instanceof JAXBElement) || !(((JAXBElement<?>) item).getValue() instanceof AbstractGeometryType)) {
      throw new IllegalArgumentException("Expected a GML geometry element, found [" + item + "].");
    }
    final Object geometryType = ((JAXBElement<?>) item).getValue();
    try {
      return super.readItem(gmlToJtsConverter.createGeometry(new DefaultRootObjectLocator(geometryType), geometryType));
    }
    catch (final ConversionFailedException cfex) {
      throw new IllegalArgumentException("Could not convert the GML geometry: " + cfex.getMessage(), cfex);
    }
  }
}
