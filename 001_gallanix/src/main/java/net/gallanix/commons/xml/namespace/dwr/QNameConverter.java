/*
 * DWR converter between QName and a browser object with "namespaceURI", "localPart" and "prefix"
 * properties. Inbound reads all three as strings and chooses the QName constructor according to
 * which ones are non-empty. Outbound leaves out an empty namespace or prefix, and inbound treats a
 * missing one as empty, so names without a namespace or prefix make the round trip unchanged.
 */
package net.gallanix.commons.xml.namespace.dwr;

import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.QName;

import net.gallanix.commons.dwr.convert.AbstractConverter;

import org.apache.commons.lang.StringUtils;
import org.directwebremoting.dwrp.ObjectOutboundVariable;
import org.directwebremoting.extend.InboundContext;
import org.directwebremoting.extend.InboundVariable;
import org.directwebremoting.extend.MarshallException;
import org.directwebremoting.extend.OutboundContext;
import org.directwebremoting.extend.OutboundVariable;

public class QNameConverter extends AbstractConverter {

  @Override
  protected Object convertInbound(Class paramType, InboundVariable data, Map<String, String> tokens, InboundContext inctx, String value)
      throws MarshallException {

    String namespaceURI = (String) getValue("namespaceURI", String.class, data, tokens, inctx);
    String localPart = (String) getValue("localPart", String.class, data, tokens, inctx);
    String prefix = (String) getValue("prefix", String.class, data, tokens, inctx);

    QName result;
    // A prefix is kept only when a namespace is also given: namespaceURI "" with prefix "x" falls
    // through to the last branch, and the prefix is dropped.
    if (!StringUtils.isEmpty(namespaceURI) && !StringUtils.isEmpty(prefix)) {
      result = new QName(namespaceURI, localPart, prefix);
    }
    else if (!StringUtils.isEmpty(namespaceURI)) {
      result = new QName(namespaceURI, localPart);
    }
    else {
      // With no namespace, only the local part is used.
      result = new QName(localPart);
    }
    return result;
  }

  public OutboundVariable convertOutbound(Object data, OutboundContext outctx) throws MarshallException {
    QName name = (QName) data;
    final Map<String, OutboundVariable> ovs = new TreeMap<String, OutboundVariable>();
    ObjectOutboundVariable ov = new ObjectOutboundVariable(outctx);
    // The variable is registered before the parts are converted, the same order DWR object
    // converters use.
    outctx.put(data, ov);
    // An empty namespace URI is left out, so the browser object carries only the properties that
    // have values.
    if (!StringUtils.isEmpty(name.getNamespaceURI())) {
      ovs.put("namespaceURI", getConverterManager().convertOutbound(name.getNamespaceURI(), outctx));
    }
    ovs.put("localPart", getConverterManager().convertOutbound(name.getLocalPart(), outctx));
    if (!StringUtils.isEmpty(name.getPrefix())) {
      ovs.put("prefix", getConverterManager().convertOutbound(name.getPrefix(), outctx));
    }
    ov.init(ovs, null);
    return ov;
  }
}
