package net.gallanix.ogc.wps.v_1_0_0.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBContext;

import net.gallanix.ogc.wps.v_1_0_0.WpsOperations;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsOperationsUtilities;

/**
 * Servlet that serves the WPS operations with {@link WpsOperations} and the
 * JAXB context taken from the servlet context.
 */
public class WpsOperationsServlet extends AbstractWpsOperationsServlet {

    private static final long serialVersionUID = 1L;

    /**
     * The JAXB context comes from the process context, so the initialization servlets must have
     * run before the first request.
     */
    @Override
    public JAXBContext getContext() throws IllegalStateException {
        return WpsOperationsUtilities.getWpsProcessContext(getServletContext()).getJAXBContext();
    }

    /**
     * Operations are obtained on each call through WpsOperationsUtilities with the current
     * request.
     */
    @Override
    public WpsOperations getWpsOperations(HttpServletRequest request) throws IllegalStateException {
        return WpsOperationsUtilities.createWpsOperations(getServletContext(), request);
    }
}
