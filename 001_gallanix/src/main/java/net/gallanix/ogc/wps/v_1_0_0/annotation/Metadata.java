/*
 * Annotation values describing one metadata link, each element defaulting to an empty string when
 * not set.
 */
package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface Metadata {
	String about() default "";

	String title() default "";

	String href() default "";
}
