package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A message for the user. The content is text, HTML markup included, and the type says what kind of
 * message it is, for example "info".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageType", propOrder = {
    "content"
})
public class MessageType extends PresentationDirectiveType {

    @XmlElement(name = "Content")
    protected String content;
    @XmlAttribute(name = "type")
    protected String type;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
