package net.gallanix.ogc.wps.v_1_0_0.proxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBIntrospector;

import net.gallanix.ogc.ows.v_1_1_0.NoApplicableCodeException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.ows.v_1_1_0.DCP;
import net.opengis.ows.v_1_1_0.Operation;
import net.opengis.ows.v_1_1_0.RequestMethodType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.ProcessDescriptions;
import net.opengis.wps.v_1_0_0.WPSCapabilitiesType;

/**
 * Reads the capabilities of a remote WPS, describes all of its processes and offers each as a
 * {@link ProxyProcess} named "prefix:remoteIdentifier", the prefix coming from the
 * {@link PrefixStrategy}.
 */
public class DefaultProxyWpsProcessFactory implements ProxyWpsProcessFactory {

  private static final String DESCRIBE_ALL_QUERY = "service=WPS&version=1.0.0&request=DescribeProcess&identifier=ALL";
  // The operation name of a POST is read from the query string, not from the body.
  private static final String EXECUTE_QUERY = "request=Execute";

  private final GenericMarshallingHttpClient httpClient;
  private final PrefixStrategy prefixStrategy;

  public DefaultProxyWpsProcessFactory(GenericMarshallingHttpClient httpClient, PrefixStrategy prefixStrategy) {
    this.httpClient = httpClient;
    this.prefixStrategy = prefixStrategy;
  }

  @Override
  public Collection<WpsProcess> createProxyWpsProcesses(String capabilitiesURL) throws OwsException,
      WPSConnectionException, WPSMarshallingException {
    // wps:Capabilities arrives wrapped in a JAXBElement, an exception report does not.
    final Object capabilitiesResponse = JAXBIntrospector.getValue(httpClient
        .executeFullyParametrizedGetRequest(capabilitiesURL));
    final WPSCapabilitiesType capabilities = ExceptionHandlingUtils.handleExceptionReport(capabilitiesResponse,
        WPSCapabilitiesType.class);

    final String describeUrl = appendQuery(getHref(capabilities, "DescribeProcess", false), DESCRIBE_ALL_QUERY);
    final String executeUrl = appendQuery(getHref(capabilities, "Execute", true), EXECUTE_QUERY);

    final ProcessDescriptions descriptions = ExceptionHandlingUtils.handleExceptionReport(
        httpClient.executeFullyParametrizedGetRequest(describeUrl), ProcessDescriptions.class);

    // Taken only once the remote has answered, so a failing URL uses up no prefix.
    final String prefix = prefixStrategy.createPrefixFromURL(capabilitiesURL);
    final List<WpsProcess> processes = new ArrayList<WpsProcess>();
    for (ProcessDescriptionType description : descriptions.getProcessDescription()) {
      processes.add(new ProxyProcess(WpsUtils.createCodeType(prefix + ":" + description.getIdentifier().getValue()),
          executeUrl, description, httpClient));
    }
    return processes;
  }

  /**
   * The href of the operation's first HTTP Get (or Post) request method.
   */
  private String getHref(WPSCapabilitiesType capabilities, String operationName, boolean post) throws OwsException {
    for (Operation operation : capabilities.getOperationsMetadata().getOperation()) {
      if (operationName.equals(operation.getName())) {
        for (DCP dcp : operation.getDCP()) {
          final List<JAXBElement<RequestMethodType>> requestMethods = dcp.getHTTP().getGetOrPost();
          final JAXBElement<RequestMethodType> requestMethod = post ? RequestMethodUtils.getPost(requestMethods)
              : RequestMethodUtils.getGet(requestMethods);
          if (requestMethod != null) {
            return requestMethod.getValue().getHref();
          }
        }
      }
    }
    throw new NoApplicableCodeException("The remote WPS offers no " + (post ? "POST" : "GET") + " URL for "
        + operationName);
  }

  private static String appendQuery(String url, String query) {
    return url + (url.indexOf('?') < 0 ? "?" : "&") + query;
  }
}
