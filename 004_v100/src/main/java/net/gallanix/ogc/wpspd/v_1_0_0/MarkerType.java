package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * A marker: a symbolized geometry with a message attached to it. Both are kept as their element
 * wrappers, so they are written as pd:Geometry and pd:Message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkerType", propOrder = {
    "geometry",
    "message"
})
public class MarkerType extends PresentationDirectiveType {

    @XmlElementRef(name = "Geometry", namespace = "http://www.gallanix.net/pd", type = Geometry.class)
    protected Geometry geometry;
    @XmlElementRef(name = "Message", namespace = "http://www.gallanix.net/pd", type = Message.class)
    protected Message message;

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry value) {
        this.geometry = value;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message value) {
        this.message = value;
    }

}
