package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Wraps a LinkType value as the global Link element of the pd namespace; the no-argument form
 * holds a null value.
 */
public class Link extends JAXBElement<LinkType> {

    protected static final QName NAME = new QName("http://www.gallanix.net/pd", "Link");

    public Link(LinkType value) {
        super(NAME, LinkType.class, null, value);
    }

    public Link() {
        super(NAME, LinkType.class, null, null);
    }

}
