package net.gallanix.ogc.wps.v_1_0_0;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.wps.v_1_0_0.DescribeProcess;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.GetCapabilities;
import net.opengis.wps.v_1_0_0.ProcessDescriptions;
import net.opengis.wps.v_1_0_0.WPSCapabilitiesType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wraps WPS operations and logs each request and response document at debug level. Results are
 * returned unchanged, and failures pass through as they are.
 */
public class LoggingWpsOperationdDecorator implements WpsOperations {

  private final Log log = LogFactory.getLog(getClass());

  private final WpsOperations wpsOperations;

  private final JAXBContext context;

  public LoggingWpsOperationdDecorator(final WpsOperations wpsOperations, final JAXBContext context) {
    this.wpsOperations = wpsOperations;
    this.context = context;
  }

  @Override
  public WPSCapabilitiesType getCapabilities(final GetCapabilities getCapabilities) throws IOException, OwsException {
    logDocument("GetCapabilities request", getCapabilities);
    final WPSCapabilitiesType capabilities = wpsOperations.getCapabilities(getCapabilities);
    // The capabilities type has no element of its own; it is logged as wps:Capabilities.
    logDocument("GetCapabilities response", new JAXBElement<WPSCapabilitiesType>(new QName(WpsConstants.NAMESPACE_URI,
        "Capabilities"), WPSCapabilitiesType.class, capabilities));
    return capabilities;
  }

  @Override
  public ProcessDescriptions describeProcess(final DescribeProcess describeProcess) throws IOException, OwsException {
    logDocument("DescribeProcess request", describeProcess);
    final ProcessDescriptions processDescriptions = wpsOperations.describeProcess(describeProcess);
    logDocument("DescribeProcess response", processDescriptions);
    return processDescriptions;
  }

  @Override
  public ExecuteResponse execute(final Execute execute) throws IOException, OwsException {
    logDocument("Execute request", execute);
    final ExecuteResponse executeResponse = wpsOperations.execute(execute);
    logDocument("Execute response", executeResponse);
    return executeResponse;
  }

  /**
   * Marshals the document only when debug logging is on. A document that cannot be marshalled is
   * logged as such and does not fail the operation.
   */
  private void logDocument(final String title, final Object document) {
    if (log.isDebugEnabled()) {
      try {
        final Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        final StringWriter writer = new StringWriter();
        marshaller.marshal(document, writer);
        log.debug(title + ":\n" + writer);
      }
      catch (final JAXBException jaxbex) {
        log.debug(title + " could not be marshalled.", jaxbex);
      }
    }
  }
}
