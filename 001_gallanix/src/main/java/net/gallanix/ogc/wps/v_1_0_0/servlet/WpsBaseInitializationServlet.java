/*
 * During servlet init, creates an empty process registry and a process context configured by
 * WpsProcessConfigurator, and publishes both as servlet context attributes keyed by their
 * interface names. WpsConfigurationServlet, WpsOperationsInitializationServlet and the session
 * listener read these attributes, so this servlet has to be initialised before them.
 */
package net.gallanix.ogc.wps.v_1_0_0.servlet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import net.gallanix.ogc.wps.v_1_0_0.SimpleWpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.model.WpsProcessConfigurator;
import net.gallanix.ogc.wps.v_1_0_0.procedure.DefaultWpsProcessContext;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcessContext;

/**
 * A servlet that registers the {@link WpsProcessRegistry} and the
 * {@link WpsProcessContext} in the servlet context.
 */
public class WpsBaseInitializationServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is the fully qualified interface name; readers look the bean up by this constant.
	 */
	public static final String WPS_PROCESS_REGISTRY_BEAN_NAME = WpsProcessRegistry.class.getName();

	public static final String WPS_PROCESS_CONTEXT_BEAN_NAME = WpsProcessContext.class.getName();

	@Override
	public void init(ServletConfig config) throws ServletException {
		// super.init keeps the config so that getServletConfig and getServletContext work later.
		super.init(config);
		SimpleWpsProcessRegistry wpsProcessRegistry = new SimpleWpsProcessRegistry();
		config.getServletContext().setAttribute(WPS_PROCESS_REGISTRY_BEAN_NAME, wpsProcessRegistry);
		DefaultWpsProcessContext wpsProcessContext = new DefaultWpsProcessContext();
		// The context is configured before it is published, so a reader of the attribute never
		// sees it unconfigured.
		new WpsProcessConfigurator().configure(wpsProcessContext);
		config.getServletContext().setAttribute(WPS_PROCESS_CONTEXT_BEAN_NAME, wpsProcessContext);
	}
}
