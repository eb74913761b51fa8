package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A viewport directive; it carries only the title and abstract of every directive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewportType")
public class ViewportType extends PresentationDirectiveType {

}
