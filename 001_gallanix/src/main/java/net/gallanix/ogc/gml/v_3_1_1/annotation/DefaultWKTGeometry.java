/*
 * Runtime annotation for a method parameter that holds a WKT string; its DefaultValue
 * meta-annotation names DefaultWKTGeometryFactory, which parses that text into a JTS Geometry.
 */
package net.gallanix.ogc.gml.v_3_1_1.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.gallanix.ogc.wps.v_1_0_0.annotation.DefaultValue;

@Target( { ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
@DefaultValue(createdBy = DefaultWKTGeometryFactory.class)
public @interface DefaultWKTGeometry {

  // Well-Known Text for the geometry, read by DefaultWKTGeometryFactory.
  String value();
}
