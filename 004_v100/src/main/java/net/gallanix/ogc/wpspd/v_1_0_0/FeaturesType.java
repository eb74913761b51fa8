package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Part of a styled feature collection; no content of its own is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeaturesType")
public class FeaturesType {

}
