/*
 * Reads beans that initialization servlets stored as servlet context attributes, and builds a
 * per-request operations object from them. createWpsOperations fetches the factory, hands it a URL
 * provider built from the current request, and wraps the result in a logging decorator that also
 * needs the JAXB context from the process context bean. The two getters throw
 * IllegalStateException when their attribute is absent, so the initialization servlets must have
 * run before any request reaches these methods.
 */
package net.gallanix.ogc.wps.v_1_0_0.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import net.gallanix.commons.servlet.util.ServletUrlProvider;
import net.gallanix.ogc.wps.v_1_0_0.DefaultWpsOperationsFactory;
import net.gallanix.ogc.wps.v_1_0_0.LoggingWpsOperationdDecorator;
import net.gallanix.ogc.wps.v_1_0_0.WpsOperations;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcessContext;
import net.gallanix.ogc.wps.v_1_0_0.servlet.WpsBaseInitializationServlet;
import net.gallanix.ogc.wps.v_1_0_0.servlet.WpsOperationsInitializationServlet;

public class WpsOperationsUtilities {

  public static WpsOperations createWpsOperations(
      ServletContext context,
      HttpServletRequest request) {
    // Unlike the getters below, a missing factory attribute is not checked here, so it surfaces as
    // a NullPointerException on the next line; an object of another type fails the cast with
    // ClassCastException.
    final DefaultWpsOperationsFactory wpsOperationsFactory = (DefaultWpsOperationsFactory) context
        .getAttribute(WpsOperationsInitializationServlet.WPS_OPERATIONS_FACTORY_NAME);
    WpsOperations wpsOperations = wpsOperationsFactory.createWpsOperations(new ServletUrlProvider(request));
    // getWpsProcessContext throws IllegalStateException if the process context bean is absent,
    // even though the undecorated operations object has already been created by then.
    return new LoggingWpsOperationdDecorator(wpsOperations, getWpsProcessContext(context).getJAXBContext());
  }

  public static WpsProcessContext getWpsProcessContext(ServletContext servletContext) throws IllegalStateException {
    Object context = servletContext.getAttribute(WpsBaseInitializationServlet.WPS_PROCESS_CONTEXT_BEAN_NAME);
    if (context == null) {
      throw new IllegalStateException("The bean ["
          + WpsBaseInitializationServlet.WPS_PROCESS_CONTEXT_BEAN_NAME
          + "] could not be found in the servlet context.");
    }
    // If another kind of object is stored under this name, the cast throws ClassCastException.
    return (WpsProcessContext) context;
  }

  public static WpsProcessRegistry getWpsProcessRegistry(ServletContext servletContext) throws IllegalStateException {
    Object wpsProcessRegistry = servletContext.getAttribute(WpsBaseInitializationServlet.WPS_PROCESS_REGISTRY_BEAN_NAME);
    if (wpsProcessRegistry == null) {
      throw new IllegalStateException("The bean ["
          + WpsBaseInitializationServlet.WPS_PROCESS_REGISTRY_BEAN_NAME
          + "] could not be found in the servlet context.");
    }
    return (WpsProcessRegistry) wpsProcessRegistry;
  }
}
