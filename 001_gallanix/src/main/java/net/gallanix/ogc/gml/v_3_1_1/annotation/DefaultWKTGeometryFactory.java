/*
 * Turns a DefaultWKTGeometry annotation into a JTS Geometry by parsing its text with a new
 * WKTReader on each call; if the text cannot be parsed, the reader's exception reaches the caller
 * unchanged.
 */
package net.gallanix.ogc.gml.v_3_1_1.annotation;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import net.gallanix.ogc.wps.v_1_0_0.annotation.DefaultValueFactory;

public class DefaultWKTGeometryFactory implements DefaultValueFactory<DefaultWKTGeometry, Geometry> {

  @Override
  public Geometry createDefaultValue(final DefaultWKTGeometry annotation) throws Exception {
    return new WKTReader().read(annotation.value());
  }

}
