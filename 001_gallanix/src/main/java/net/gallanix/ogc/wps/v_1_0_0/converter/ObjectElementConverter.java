package net.gallanix.ogc.wps.v_1_0_0.converter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Joins any XML content with DOM elements: an object that JAXB knows is marshalled into a DOM
 * element, and a DOM element already is an object that complex content can hold.
 */
public class ObjectElementConverter implements TypeConverter<Object, Element> {

  private final JAXBContext context;

  public ObjectElementConverter(final JAXBContext context) {
    this.context = context;
  }

  @Override
  public Class<Object> getSourceClass() {
    return Object.class;
  }

  @Override
  public Class<Element> getTargetClass() {
    return Element.class;
  }

  /**
   * Throws IllegalArgumentException when JAXB cannot marshal the object.
   */
  @Override
  public Element convert(final Object value) {
    if (value instanceof Element) {
      return (Element) value;
    }
    try {
      final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
      documentBuilderFactory.setNamespaceAware(true);
      final Document document = documentBuilderFactory.newDocumentBuilder().newDocument();
      context.createMarshaller().marshal(value, document);
      return document.getDocumentElement();
    }
    catch (final JAXBException jaxbex) {
      throw new IllegalArgumentException("Could not marshal [" + value + "] into an element.", jaxbex);
    }
    catch (final ParserConfigurationException pcex) {
      throw new IllegalStateException(pcex);
    }
  }

  @Override
  public Object convertBack(final Element value) {
    return value;
  }
}
