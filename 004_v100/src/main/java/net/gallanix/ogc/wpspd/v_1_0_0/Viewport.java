/*
 * Wraps a ViewportType value as the global Viewport element of the package namespace, so JAXB can
 * marshal it as a root element.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class Viewport
    extends JAXBElement<ViewportType>
{

    protected final static QName NAME = new QName("http://www.gallanix.net/pd", "Viewport");

    public Viewport(ViewportType value) {
        // A null scope marks the element as global rather than local to an enclosing type.
        super(NAME, ViewportType.class, null, value);
    }

    public Viewport() {
        super(NAME, ViewportType.class, null, null);
    }

}
