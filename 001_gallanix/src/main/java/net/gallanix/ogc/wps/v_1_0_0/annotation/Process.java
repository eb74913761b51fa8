/*
 * Marks a class as a process with required id, title and description and optional metadata, read
 * at runtime.
 */
package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( { ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface Process {
	String id();

	String title();

	String description();

	Metadata[] metadata() default {};
}
