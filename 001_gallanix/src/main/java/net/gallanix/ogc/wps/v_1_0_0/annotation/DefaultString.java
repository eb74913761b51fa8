package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The parameter decorated with this annotation gets a String default value.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@DefaultValue(createdBy=DefaultStringFactory.class)
public @interface DefaultString 
{
	/**
	 * Required element. DefaultStringFactory returns it unchanged as the parameter's default.
	 */
	public String value();
}
