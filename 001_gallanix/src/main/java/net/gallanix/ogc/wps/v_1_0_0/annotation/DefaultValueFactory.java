package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.Annotation;

/**
 * Creates a default value from a certain annotation.
 */
public interface DefaultValueFactory<A extends Annotation, V>
{
	/**
	 * A is the annotation read. Any thrown exception aborts procedure construction.
	 */
	public V createDefaultValue(A annotation) throws Exception;
}
