package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an annotation that creates a default value for a method parameter. The value is
 * created by the given factory, for example {@link DefaultString}.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultValue 
{
	/**
	 * Instantiated reflectively through its no-arg constructor by AnnotationWpsProcedure, so the
	 * factory must provide an accessible one.
	 */
	public Class<? extends DefaultValueFactory<?, ?>> createdBy();
}
