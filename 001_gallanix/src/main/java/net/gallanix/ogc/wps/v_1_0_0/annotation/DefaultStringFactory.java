package net.gallanix.ogc.wps.v_1_0_0.annotation;

/**
 * Creates a string default value from a {@link DefaultString} annotation.
 */
public class DefaultStringFactory implements DefaultValueFactory<DefaultString, String>
{
	@Override
	public String createDefaultValue(DefaultString annotation) throws Exception 
	{
		// Returns the annotation value as is and never throws, despite the declared Exception.
		return annotation.value();
	}
}
