/*
 * On each new HTTP session, creates a fresh inception bean, stores it in the session under its
 * default name, and fills it with the process description of a sample annotated object wrapped as
 * an annotation-driven WPS process. The process context comes from the servlet context attribute
 * that WpsBaseInitializationServlet publishes in its init.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample.servlet;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.bean.WpsInceptionBean;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcessContext;
import net.gallanix.ogc.wps.v_1_0_0.sample.AnnotationProcedureWpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.servlet.WpsBaseInitializationServlet;
import net.gallanix.ogc.wpspd.v_1_0_0.sample.SampleIntroductionMessageAnnotatedObject;

/**
 * Session listener that provides the WPS inception bean.
 */
public class WpsInceptionSessionListener implements HttpSessionListener {

    public void sessionCreated(HttpSessionEvent event) {
        HttpSession session = event.getSession();
        WpsInceptionBean bean = new WpsInceptionBean();
        // The bean is stored before its description is set; the session holds this same reference,
        // so the later setter call is visible through it.
        session.setAttribute(WpsInceptionBean.DEFAULT_BEAN_NAME, bean);
        // Yields null when the base initialization servlet has not published the context.
        WpsProcessContext context = (WpsProcessContext)session.getServletContext()
                .getAttribute(WpsBaseInitializationServlet.WPS_PROCESS_CONTEXT_BEAN_NAME);
        WpsProcess process = new AnnotationProcedureWpsProcess(
                context,
                new SampleIntroductionMessageAnnotatedObject());
        bean.setProcessDescription(process.getProcessDescription());
    }

    public void sessionDestroyed(HttpSessionEvent sessionEvent) {
        // Nothing to do.
    }
}
