package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Static helpers for the pd bindings.
 */
public class WpspdUtils {

    private WpspdUtils() {
        // avoid instantiation
    }

    public static ObjectFactory createObjectFactory() {
        return new ObjectFactory();
    }

    /**
     * The context of {@link WpspdConstants#CONTEXT_PATH}. It is built once, on first use, and shared:
     * a JAXBContext is thread-safe, and building one over the GML and SE bindings takes long.
     */
    public static JAXBContext createJaxbContext() {
        return JaxbContextHolder.CONTEXT;
    }

    private static class JaxbContextHolder {
        private static final JAXBContext CONTEXT;

        static {
            try {
                CONTEXT = JAXBContext.newInstance(WpspdConstants.CONTEXT_PATH);
            } catch (JAXBException jaxbex) {
                throw new IllegalStateException("Could not create the JAXB context [" + WpspdConstants.CONTEXT_PATH + "].", jaxbex);
            }
        }
    }
}
