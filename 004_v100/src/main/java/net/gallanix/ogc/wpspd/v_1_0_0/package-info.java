/**
 * Makes the pd namespace the package default, with qualified local elements.
 */
@XmlSchema(namespace = "http://www.gallanix.net/pd", elementFormDefault = XmlNsForm.QUALIFIED)
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
