/*
 * During init, builds a DefaultWpsOperationsFactory from optional init parameters and stores it in
 * the servlet context under the factory class name. The serviceIdentification and serviceProvider
 * parameters name web-app resources that are unmarshalled with the process context's JAXB context;
 * defaultLanguage becomes a Locale; servletName is passed on unchanged. Any absent parameter
 * leaves its value null. The registry and process context are read through WpsOperationsUtilities,
 * so the base initialization servlet must have published them first.
 */
package net.gallanix.ogc.wps.v_1_0_0.servlet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import net.gallanix.ogc.wps.v_1_0_0.DefaultWpsOperationsFactory;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsOperationsUtilities;
import net.opengis.ows.v_1_1_0.ServiceIdentification;
import net.opengis.ows.v_1_1_0.ServiceProvider;

import org.apache.commons.lang.LocaleUtils;

/**
 * Servlet that puts a {@link DefaultWpsOperationsFactory} into the servlet
 * context. Relies on the process registry and the process context being
 * present in the servlet context.
 */
public class WpsOperationsInitializationServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static final String WPS_OPERATIONS_FACTORY_NAME = DefaultWpsOperationsFactory.class.getName();

	public static final String SERVLET_NAME_INIT_PARAMETER_NAME = "servletName";

	public static final String SERVICE_IDENTIFICATION_INIT_PARAMETER_NAME = "serviceIdentification";

	public static final String SERVICE_PROVIDER_INIT_PARAMETER_NAME = "serviceProvider";

	public static final String DEFAULT_LANGUAGE_INIT_PARAMETER_NAME = "defaultLanguage";

	@Override
	public void init(ServletConfig config) throws ServletException {
		ServiceIdentification serviceIdentification = null;
		String serviceIdentificationResource = config.getInitParameter(SERVICE_IDENTIFICATION_INIT_PARAMETER_NAME);
		if (serviceIdentificationResource != null) {
			try {
				// ServletContext.getResource requires a path starting with /, such as
				// /WEB-INF/serviceIdentification.xml; any other form throws MalformedURLException.
				URL url = config.getServletContext().getResource(serviceIdentificationResource);
				// getResource returns null when no resource exists at a well-formed path, so this
				// case needs its own check.
				if (url == null) {
					throw new ServletException("Could not find service identificaiton resource ["
							+ serviceIdentificationResource + "].");
				} else {
					// The declared-type unmarshal accepts any root element name and binds its
					// content to ServiceIdentification.
					serviceIdentification = WpsOperationsUtilities
							.getWpsProcessContext(config.getServletContext())
							.getJAXBContext()
							.createUnmarshaller()
							.unmarshal(new StreamSource(url.toString()), ServiceIdentification.class)
							.getValue();
				}
			} catch (MalformedURLException muex) {
				throw new ServletException("Could not load service identificaiton resource ["
						+ serviceIdentificationResource + "].", muex);
			} catch (JAXBException jaxbex) {
				// Also covers malformed XML in the resource, which JAXB reports as a
				// JAXBException.
				throw new ServletException("Could not load service identification resource ["
						+ serviceIdentificationResource + "].", jaxbex);
			}
		}
		String serviceProviderResource = config.getInitParameter(SERVICE_PROVIDER_INIT_PARAMETER_NAME);
		ServiceProvider serviceProvider = null;
		if (serviceProviderResource != null) {
			try {
				// Same lookup as for the service identification; the path must start with /.
				URL url = config.getServletContext().getResource(serviceProviderResource);
				if (url == null) {
					throw new ServletException("Could not find service provider resource [" + serviceProviderResource
							+ "].");
				} else {
					// Parsed the same way as the service identification, but bound to
					// ServiceProvider.
					serviceProvider = WpsOperationsUtilities
							.getWpsProcessContext(config.getServletContext())
							.getJAXBContext()
							.createUnmarshaller()
							.unmarshal(new StreamSource(url.toString()), ServiceProvider.class)
							.getValue();
				}
			} catch (MalformedURLException muex) {
				throw new ServletException("Could not load service provider resource [" + serviceProviderResource
						+ "].", muex);
			} catch (JAXBException jaxbex) {
				throw new ServletException("Could not load service provider resource [" + serviceProviderResource
						+ "].", jaxbex);
			}
		}
		String defaultLanguage = config.getInitParameter(DEFAULT_LANGUAGE_INIT_PARAMETER_NAME);
		Locale defaultLocale = null;
		if (defaultLanguage != null) {
			// Expects forms such as en or en_GB; a malformed value throws an
			// IllegalArgumentException that is not caught and fails init.
			defaultLocale = LocaleUtils.toLocale(defaultLanguage);
		}
		// Any of the locale, the two descriptions and the servlet name may be null here when their
		// init parameters are absent.
		DefaultWpsOperationsFactory wpsOperationsFactory = new DefaultWpsOperationsFactory(serviceIdentification,
				serviceProvider, defaultLocale, WpsOperationsUtilities.getWpsProcessRegistry(config
						.getServletContext()), config.getInitParameter(SERVLET_NAME_INIT_PARAMETER_NAME));
		// Stored under the factory class name; readers look it up through this constant.
		config.getServletContext().setAttribute(WPS_OPERATIONS_FACTORY_NAME, wpsOperationsFactory);
	}
}
