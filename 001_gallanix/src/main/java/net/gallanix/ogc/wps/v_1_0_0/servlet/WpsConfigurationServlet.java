/*
 * During init, reads the comma-separated processes init parameter and passes the class names to
 * ProcessForClassNameAdder, together with the registry and process context that
 * WpsBaseInitializationServlet has published. Both lookups go through getters that throw
 * IllegalStateException when the attribute is missing. That exception is not caught in init and
 * escapes unchanged, while an IllegalArgumentException from the adder is wrapped in
 * ServletException.
 */
package net.gallanix.ogc.wps.v_1_0_0.servlet;

import java.util.Arrays;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import net.gallanix.ogc.wps.v_1_0_0.WpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessForClassNameAdder;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcessContext;

import org.apache.commons.lang.StringUtils;

/**
 * Servlet that adds processes to the {@link WpsProcessRegistry} from a
 * configuable list of class names. See {@link ProcessForClassNameAdder} for
 * details about what classes can be added.
 */
public class WpsConfigurationServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    public static final String PROCESSES_INIT_PARAMETER_NAME = "processes";

    public WpsProcessRegistry getWpsProcessRegistry() throws IllegalStateException {
        Object wpsProcessRegistry = getServletContext().getAttribute(
                WpsBaseInitializationServlet.WPS_PROCESS_REGISTRY_BEAN_NAME);
        // A missing attribute means the base initialization servlet has not run yet.
        if (wpsProcessRegistry == null) {
            throw new IllegalStateException("Bean ["
                    + WpsBaseInitializationServlet.WPS_PROCESS_REGISTRY_BEAN_NAME
                    + "] could not be found in the servlet context.");
        } else {
            return (WpsProcessRegistry)wpsProcessRegistry;
        }
    }

    public WpsProcessContext getWpsProcessContext() throws IllegalStateException {
        Object wpsProcessContext = getServletContext().getAttribute(
                WpsBaseInitializationServlet.WPS_PROCESS_CONTEXT_BEAN_NAME);
        if (wpsProcessContext == null) {
            throw new IllegalStateException("Bean ["
                    + WpsBaseInitializationServlet.WPS_PROCESS_CONTEXT_BEAN_NAME
                    + "] could not be found in the servlet context.");
        } else {
            return (WpsProcessContext)wpsProcessContext;
        }
    }

    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        // With no processes parameter, nothing is added and init succeeds.
        String processes = config.getInitParameter(PROCESSES_INIT_PARAMETER_NAME);
        if (processes != null) {
            // Adjacent commas are treated as one, so a,,b gives two names, but whitespace is kept:
            // a, b yields a and " b".
            String[] processClassNames = StringUtils.split(processes, ',');
            try {
                // The context is looked up before the registry, so if both are missing the context
                // error is the one reported.
                new ProcessForClassNameAdder(getWpsProcessContext(), getWpsProcessRegistry())
                        .addProcessesForClassNames(Arrays.asList(processClassNames));
            } catch (IllegalArgumentException e) {
                throw new ServletException(e);
            }
        }
    }
}
