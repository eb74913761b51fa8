/*
 * Wraps a GroupType value as the global Group element of the pd namespace; the no-argument form
 * holds a null value.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class Group extends JAXBElement<GroupType> {

    protected static final QName NAME = new QName("http://www.gallanix.net/pd", "Group");

    public Group(GroupType value) {
        super(NAME, GroupType.class, null, value);
    }

    public Group() {
        super(NAME, GroupType.class, null, null);
    }

}
