package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.gallanix.ogc.wps.v_1_0_0.procedure.ParameterType;

/**
 * Adds WpsDataInputParameter semantics to a specific parameter of a
 * {@link Process} interface method.
 * 
 * 
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface InputParameter {
	String id();

	String title();

	String description();

	/**
	 * @deprecated Use {@link #dataType} instead.
	 */
	@Deprecated
	ParameterType type() default ParameterType.Default;

	/**
	 * Nested DataType, whose schemaDesignator defaults to ##default when not given.
	 */
	DataType dataType() default @DataType;

	/**
	 * Exposed by AnnotationInputParameterDescription.isOptional. The parameter is required unless
	 * set.
	 */
	boolean optional() default false;

	Metadata[] metadata() default { };
}
