/*
 * Holds one instance of each registry, object factory and helper for the life of the context, so
 * every builder sharing a context sees the same registrations; all start empty, and only the JAXB
 * context can fail to build. Its getters return the concrete Default registry types, which lets
 * the configurator reach their add methods.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import net.gallanix.ogc.wps.v_1_0_0.converter.DefaultTypeConverterRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.DefaultCRSRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.DefaultDataTypeRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.DefaultFormatRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.DefaultLiteralTypeRegistry;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.wps.v_1_0_0.ObjectFactory;

/**
 * A process context with empty registries, to be filled by
 * {@link net.gallanix.ogc.wps.v_1_0_0.model.WpsProcessConfigurator}. Its JAXB context knows the WPS,
 * OWS, GML, SE and pd bindings.
 */
public class DefaultWpsProcessContext implements WpsProcessContext {

  private final JAXBContext jaxbContext;
  private final ObjectFactory wpsObjectFactory = new ObjectFactory();
  private final net.opengis.ows.v_1_1_0.ObjectFactory owsObjectFactory = new net.opengis.ows.v_1_1_0.ObjectFactory();
  private final DefaultDataTypeRegistry dataTypeRegistry = new DefaultDataTypeRegistry();
  private final DefaultTypeConverterRegistry converterRegistry = new DefaultTypeConverterRegistry();
  private final DefaultLiteralTypeRegistry literalTypeRegistry = new DefaultLiteralTypeRegistry();
  private final DefaultFormatRegistry formatRegistry = new DefaultFormatRegistry();
  private final DefaultCRSRegistry crsRegistry = new DefaultCRSRegistry();
  /**
   * The helper is handed this context's own data type registry, so data types added to it later
   * are visible to the helper without rewiring.
   */
  private final DataTypeHelper dataTypeHelper = new DataTypeHelper(dataTypeRegistry);

  public DefaultWpsProcessContext() {
    try {
      // The JAXB context is built once here and the same instance is returned by every
      // getJAXBContext call.
      this.jaxbContext = WpsUtils.createJaxbContext();
    }
    catch (JAXBException jaxbex) {
      // The checked JAXBException is wrapped in an unchecked exception, so a context can never
      // exist without a working JAXB context.
      throw new IllegalStateException("Could not create the JAXB context.", jaxbex);
    }
  }

  @Override
  public JAXBContext getJAXBContext() {
    return jaxbContext;
  }

  @Override
  public ObjectFactory getWpsObjectFactory() {
    return wpsObjectFactory;
  }

  @Override
  public net.opengis.ows.v_1_1_0.ObjectFactory getOwsObjectFactory() {
    return owsObjectFactory;
  }

  @Override
  public DefaultDataTypeRegistry getDataTypeRegistry() {
    return dataTypeRegistry;
  }

  @Override
  public DefaultTypeConverterRegistry getConverterRegistry() {
    return converterRegistry;
  }

  @Override
  public DefaultLiteralTypeRegistry getLiteralTypeRegistry() {
    return literalTypeRegistry;
  }

  @Override
  public DefaultFormatRegistry getFormatRegistry() {
    return formatRegistry;
  }

  @Override
  public DefaultCRSRegistry getCRSRegistry() {
    return crsRegistry;
  }

  @Override
  public DataTypeHelper getDataTypeHelper() {
    return dataTypeHelper;
  }
}
