/*
 * Static helpers for building WPS 1.0.0 model objects and the XML machinery that reads and writes
 * them. createBriefDescription copies the summary fields of a full process description into a
 * brief one. createCodeType and createLanguageStringType wrap a string in the matching OWS type.
 * createSchema loads the bundled WPS schema from the classpath for validation, and
 * createJaxbContext builds one context spanning the WPS, GML and presentation-directive packages.
 */
package net.gallanix.ogc.wps.v_1_0_0.util;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import net.gallanix.ogc.gml.v_3_1_1.GmlConstants;
import net.gallanix.ogc.wps.v_1_0_0.WpsConstants;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdConstants;
import net.opengis.ows.v_1_1_0.CodeType;
import net.opengis.ows.v_1_1_0.LanguageStringType;
import net.opengis.wps.v_1_0_0.ProcessBriefType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

import org.xml.sax.SAXException;

/**
 * Provides static utility methods.
 * 
 */
public class WpsUtils {

  /**
   * Disabling constructor, because all methods are static.
   */
  private WpsUtils() {}

  /**
   * Only non-null single fields are set, so absent fields keep the new object's defaults. The
   * metadata and profile lists are appended by reference, so the brief and the full description
   * share the same element objects rather than copies.
   */
  public static ProcessBriefType createBriefDescription(ProcessDescriptionType processDescription) {
    final ProcessBriefType briefProcessDescription = new ProcessBriefType();
    if (processDescription.getIdentifier() != null) {
      briefProcessDescription.setIdentifier(processDescription.getIdentifier());
    }
    if (processDescription.getTitle() != null) {
      briefProcessDescription.setTitle(processDescription.getTitle());
    }
    if (processDescription.getAbstract() != null) {
      briefProcessDescription.setAbstract(processDescription.getAbstract());
    }
    if (!processDescription.getMetadata().isEmpty()) {
      briefProcessDescription.getMetadata().addAll(processDescription.getMetadata());
    }
    if (!processDescription.getProfile().isEmpty()) {
      briefProcessDescription.getProfile().addAll(processDescription.getProfile());
    }
    if (processDescription.getWSDL() != null) {
      briefProcessDescription.setWSDL(processDescription.getWSDL());
    }
    if (processDescription.getProcessVersion() != null) {
      briefProcessDescription.setProcessVersion(processDescription.getProcessVersion());
    }
    return briefProcessDescription;
  }

  public static CodeType createCodeType(String value) {
    final CodeType code = new CodeType();
    code.setValue(value);
    return code;
  }

  public static LanguageStringType createLanguageStringType(String value) {
    final LanguageStringType languageString = new LanguageStringType();
    languageString.setValue(value);
    return languageString;
  }

  public static Schema createSchema() throws SAXException {
    SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
    // getResource returns null if wpsAll.xsd is not on the classpath, and toString on the next
    // line then throws NullPointerException.
    URL schemaResource = WpsUtils.class.getClassLoader().getResource("wps/1.0.0/wpsAll.xsd");
    // Passing the resource URL as the source's system ID gives relative includes and imports
    // inside the schema a base location to resolve against.
    return schemaFactory.newSchema(new StreamSource(schemaResource.toString()));
  }

  public static JAXBContext createJaxbContext() throws JAXBException {
    // JAXB takes colon-separated package names; all three share one context so a document mixing
    // WPS, GML and presentation elements can be bound in a single pass.
    return JAXBContext.newInstance(WpsConstants.CONTEXT_PATH + ":"
        + GmlConstants.CONTEXT_PATH + ":" + WpspdConstants.CONTEXT_PATH);
  }
}
