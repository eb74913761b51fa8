/*
 * Holds the namespace, prefix, schema location and JAXB context path that callers need to bind
 * this schema together with the schemas it imports.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

public class WpspdConstants {

    private WpspdConstants(){
		// avoid instantiation
	}
	
	public static String LOCATION = "http://schemas.gallanix.net/wps-pd/1.0.0/wps-pd.xsd";
	
	public static final String NAMESPACE_URI = "http://www.gallanix.net/pd";
	public static final String DEFAULT_PREFIX = "pd";
	
	/**
	 * Taken from ObjectFactory's package at class load, so the value stays correct if the package
	 * is renamed.
	 */
	public static final String PACKAGE_NAME = ObjectFactory.class.getPackage().getName();
	/**
	 * Colon-separated package names, the form JAXBContext.newInstance accepts. The list covers
	 * this package plus the OWS, GML, SMIL, SMIL language, Filter and SE bindings that its types
	 * refer to.
	 */
	public static final String CONTEXT_PATH = WpspdConstants.PACKAGE_NAME 
		+ ":"+net.opengis.ows.v_1_1_0.ObjectFactory.class.getPackage().getName() 
		+ ":"+net.opengis.gml.v_3_1_1.ObjectFactory.class.getPackage().getName() 
		+ ":"+org.w3.smil.v_2_0.ObjectFactory.class.getPackage().getName() 
		+ ":"+org.w3.smil.v_2_0.language.ObjectFactory.class.getPackage().getName()
		+ ":"+net.opengis.filter.v_1_1_0.ObjectFactory.class.getPackage().getName()
		+ ":"+net.opengis.se.v_1_1_0.ObjectFactory.class.getPackage().getName();
    
}
