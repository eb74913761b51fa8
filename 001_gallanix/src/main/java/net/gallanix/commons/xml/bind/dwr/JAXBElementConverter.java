/*
 * DWR converter that turns a JAXBElement into a browser object with "name" and "value" properties
 * and builds one back from such an object. On the way in, the name is read as a QName and matched
 * against every element known to a JAXB RI context, and the "value" property is then converted to
 * that element's content type. On the way out, the name and the value are each handed to the
 * converter manager. The context is built from contextPath on first use and then cached, so
 * setContextPath has to be called before the first inbound conversion.
 */
package net.gallanix.commons.xml.bind.dwr;

import com.sun.xml.bind.api.JAXBRIContext;
import com.sun.xml.bind.v2.ContextFactory;
import com.sun.xml.bind.v2.model.runtime.RuntimeElementInfo;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import net.gallanix.commons.dwr.convert.AbstractConverter;

import org.apache.commons.lang.ObjectUtils;
import org.directwebremoting.dwrp.ObjectOutboundVariable;
import org.directwebremoting.extend.InboundContext;
import org.directwebremoting.extend.InboundVariable;
import org.directwebremoting.extend.MarshallException;
import org.directwebremoting.extend.OutboundContext;
import org.directwebremoting.extend.OutboundVariable;

public class JAXBElementConverter extends AbstractConverter {

  private JAXBRIContext context;

  private String contextPath;

  public JAXBElementConverter() {
  }

  public JAXBRIContext getJAXBRIContext() throws MarshallException {
    // The context is created only once; changing contextPath after this point has no effect on the
    // cached instance.
    if (context == null) {
      try {
        context = (JAXBRIContext) ContextFactory.createContext(getContextPath(), Thread.currentThread()
            .getContextClassLoader(), Collections.<String, Object> emptyMap());
      }
      catch (JAXBException jaxbex) {
        // The JAXB failure is wrapped so that DWR reports it as a failed JAXBElement conversion.
        throw new MarshallException(JAXBElement.class, jaxbex);
      }
    }
    return context;
  }

  @Override
  protected Object convertInbound(Class paramType, InboundVariable data, Map<String, String> tokens, InboundContext inctx, String value)
      throws MarshallException {
    QName name = (QName) getValue("name", QName.class, data, tokens, inctx);
    // Linear scan over all the element declarations in the context; the first one whose name
    // equals the incoming QName wins.
    for (RuntimeElementInfo elementInfo : getJAXBRIContext().getRuntimeTypeInfoSet().getAllElements()) {
      if (ObjectUtils.equals(name, elementInfo.getElementName())) {
        // The element's declared in-memory content type sets the class that the "value" property
        // is converted into.
        Class<Object> type = (Class) elementInfo.getContentInMemoryType();
        Object content = getValue("value", type, data, tokens, inctx);
        return new JAXBElement<Object>(name, type, content);
      }
    }
    // No element in the context has the requested name, so the conversion fails.
    throw new MarshallException(JAXBElement.class);
  }

  @Override
  public OutboundVariable convertOutbound(Object data, OutboundContext outctx) throws MarshallException {
    JAXBElement<?> element = (JAXBElement<?>) data;
    // The TreeMap keeps the property keys sorted, so "name" always comes before "value".
    final Map<String, OutboundVariable> ovs = new TreeMap<String, OutboundVariable>();
    ObjectOutboundVariable ov = new ObjectOutboundVariable(outctx);
    // The variable is registered for this object before its children are converted, so a nested
    // reference back to the same element can resolve to it.
    outctx.put(data, ov);
    ovs.put("name", getConverterManager().convertOutbound(element.getName(), outctx));
    ovs.put("value", getConverterManager().convertOutbound(element.getValue(), outctx));
    ov.init(ovs, null);
    return ov;
  }

  public String getContextPath() {
    return contextPath;
  }

  public void setContextPath(String contextPath) {
    this.contextPath = contextPath;
  }
}
