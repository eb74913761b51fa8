package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Wraps a MessageType value as the global Message element of the pd namespace; the no-argument
 * form holds a null value.
 */
public class Message extends JAXBElement<MessageType> {

    protected static final QName NAME = new QName("http://www.gallanix.net/pd", "Message");

    public Message(MessageType value) {
        super(NAME, MessageType.class, null, value);
    }

    public Message() {
        super(NAME, MessageType.class, null, null);
    }

}
