/*
 * Wraps a GeometryType value as the global Geometry element of the pd namespace; the no-argument
 * form holds a null value.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class Geometry extends JAXBElement<GeometryType> {

    protected static final QName NAME = new QName("http://www.gallanix.net/pd", "Geometry");

    public Geometry(GeometryType value) {
        super(NAME, GeometryType.class, null, value);
    }

    public Geometry() {
        super(NAME, GeometryType.class, null, null);
    }

}
