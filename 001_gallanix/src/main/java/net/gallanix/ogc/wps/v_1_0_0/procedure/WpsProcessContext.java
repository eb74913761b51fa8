/*
 * Shared services read by the builders in this package: the JAXB context and the WPS and OWS
 * object factories for creating schema objects, plus registries for data types, converters,
 * literal types, formats and CRSs, and the helper that resolves a parameter's DataType.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import javax.xml.bind.JAXBContext;

import net.gallanix.ogc.wps.v_1_0_0.converter.TypeConverterRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.CRSRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.DataTypeRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.FormatRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.LiteralTypeRegistry;
import net.opengis.wps.v_1_0_0.ObjectFactory;

public interface WpsProcessContext {

  public JAXBContext getJAXBContext();

  public ObjectFactory getWpsObjectFactory();

  public net.opengis.ows.v_1_1_0.ObjectFactory getOwsObjectFactory();

  public DataTypeRegistry getDataTypeRegistry();

  public TypeConverterRegistry getConverterRegistry();

  public LiteralTypeRegistry getLiteralTypeRegistry();

  public FormatRegistry getFormatRegistry();

  public CRSRegistry getCRSRegistry();

  public DataTypeHelper getDataTypeHelper();

}
