package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.gallanix.ogc.wps.v_1_0_0.procedure.ParameterType;

/**
 * This annotation captures output parameter semantics. It can be added to a
 * method in a {@link Process} interface. If {@link OutputParameter} is added to
 * an interface method, the method will produce a single return object.
 * 
 * 
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface OutputParameter {
	String id();

	String title();

	String description();

	/**
	 * @deprecated Use {@link #dataType} instead.
	 */
	@Deprecated
	ParameterType type() default ParameterType.Default;

	DataType dataType() default @DataType;
	
	// Separate from dataType().schemaDesignator. AnnotationOutputParameterDescription exposes only
	// dataType.
	String schemaDesignator() default "";
	
	Metadata[] metadata() default {};
}
