package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Wraps a MarkerType value as the global Marker element of the pd namespace; the no-argument form
 * holds a null value.
 */
public class Marker extends JAXBElement<MarkerType> {

    protected static final QName NAME = new QName("http://www.gallanix.net/pd", "Marker");

    public Marker(MarkerType value) {
        super(NAME, MarkerType.class, null, value);
    }

    public Marker() {
        super(NAME, MarkerType.class, null, null);
    }

}
