package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type of the hints of a styled feature collection; no content of its own is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Hints {

}
