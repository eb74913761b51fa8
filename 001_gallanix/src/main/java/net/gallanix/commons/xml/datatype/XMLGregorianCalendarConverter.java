/*
 * DWR converter between XMLGregorianCalendar and a quoted string in the browser. Inbound text is
 * decoded and parsed by a DatatypeFactory that belongs to this converter instance. Outbound values
 * are the calendar's string form, escaped as a JavaScript string literal.
 */
package net.gallanix.commons.xml.datatype;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.directwebremoting.convert.BaseV20Converter;
import org.directwebremoting.dwrp.SimpleOutboundVariable;
import org.directwebremoting.extend.Converter;
import org.directwebremoting.extend.InboundContext;
import org.directwebremoting.extend.InboundVariable;
import org.directwebremoting.extend.MarshallException;
import org.directwebremoting.extend.OutboundContext;
import org.directwebremoting.extend.OutboundVariable;
import org.directwebremoting.util.JavascriptUtil;
import org.directwebremoting.util.LocalUtil;
import org.directwebremoting.util.Logger;

/**
 * Converts a {@link XMLGregorianCalendar} to and from browser.
 */
public class XMLGregorianCalendarConverter extends BaseV20Converter implements Converter {

  private static final Logger log = Logger.getLogger(XMLGregorianCalendarConverter.class);

  /**
   * Each converter instance creates its own factory in the instance initializer below.
   */
  private final DatatypeFactory datatypeFactory;

  {
    try {
      datatypeFactory = DatatypeFactory.newInstance();
    }
    catch (DatatypeConfigurationException dcex) {
      // A factory configuration failure stops construction of the converter.
      throw new ExceptionInInitializerError(dcex);
    }
  }

  @Override
  public Object convertInbound(Class paramType, InboundVariable iv, InboundContext inctx) {
    // The raw inbound value is decoded before it is parsed.
    String dateText = LocalUtil.decode(iv.getValue());
    try {
      // The text has to be in XML Schema lexical date/time form, as parsed by DatatypeFactory.
      return datatypeFactory.newXMLGregorianCalendar(dateText);
    }
    catch (IllegalArgumentException iaex) {
      // Unparseable text is logged and becomes null rather than making the call fail.
      log.warn("Failed to create XMLGregorianCalendar from string [" + dateText + "]. Returning [null].");
      return null;
    }
  }

  public OutboundVariable convertOutbound(Object data, OutboundContext outctx) throws MarshallException {
    if (data instanceof XMLGregorianCalendar) {
      // The calendar's toString gives its lexical form; escaping it and adding the surrounding
      // quotes makes a valid JavaScript string literal.
      String escaped = JavascriptUtil.escapeJavaScript(data.toString());
      return new SimpleOutboundVariable('"' + escaped + '"', outctx, true);
    }

    // Any other type is rejected.
    throw new MarshallException(data.getClass());
  }

}
