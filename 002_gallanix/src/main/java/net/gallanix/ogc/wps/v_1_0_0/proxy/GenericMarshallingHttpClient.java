/*
 * Sends HTTP GET and POST requests and turns XML response bodies into objects through one
 * JAXBContext, which also marshals POST inputs to XML. Every HTTP request goes through
 * executeAndUnmarshal, which picks an HttpClient for the request's host, runs the request, and
 * unmarshals the body through a SAX parser with external entities and DTD loading turned off. The
 * connection is released afterwards. The client is chosen from state set by the setters: a
 * per-host proxy map whose clients are cached lazily, a list of excluded hosts that go direct, and
 * an optional default proxy. GET URLs starting with "file:" are read from the local file system
 * instead.
 */
package net.gallanix.ogc.wps.v_1_0_0.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;

import net.gallanix.commons.httpclient.methods.MarshallingRequestEntity;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.CoreConnectionPNames;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Handles generic requests, can receive requests and send objects, always sending them as XML.
 * 
 * 
 */
public class GenericMarshallingHttpClient {

  private static final String FILE_PROTOCOL = "file:";

  /**
   * Direct client with no proxy, used for excluded hosts and whenever no default proxy is set.
   */
  private final DefaultHttpClient httpClient;

  /**
   * Null until setDefaultProxyConfig receives a non-null config.
   */
  private DefaultHttpClient defaultHttpProxyClient;

  private final JAXBContext jaxbContext;

  private final Log log = LogFactory.getLog(getClass());

  /**
   * Keys are compared with URI.getHost() of each request, so they must be plain host names without
   * a port or scheme.
   */
  private Map<String, ProxyConfig> multiHostProxyConfig;

  /**
   * The clients of the hosts in multiHostProxyConfig, each built on the first request to its host.
   */
  private final Map<String, HttpClient> multiHostHttpClients = new HashMap<String, HttpClient>();

  private List<String> excludedHostConfig;

  public GenericMarshallingHttpClient(JAXBContext jaxbContext) {
    this.httpClient = getHttpClientByConfig(null);
    this.jaxbContext = jaxbContext;
  }

  public Object executeFullyParametrizedGetRequest(String url) throws WPSConnectionException, WPSMarshallingException {
    log.debug(MessageFormat.format("Executing GET request: [{0}]", url));

    // Case-sensitive prefix test: for example "file:/data/caps.xml" becomes a File through a URI.
    // java.io.File rejects URIs that are not absolute file URIs with an unchecked
    // IllegalArgumentException, which is not wrapped here.
    if (url.startsWith(FILE_PROTOCOL)) {
      log.warn(MessageFormat.format("[{0}] is a file URL, we are not using httpclient", url));
      try {
        Source input = new StreamSource(new File(new URI(url)));
        return unmarshal(input);
      }
      catch (URISyntaxException e) {
        throw new WPSConnectionException(e);
      }
      catch (JAXBException e) {
        throw new WPSMarshallingException(e);
      }

    }

    HttpGet method = new HttpGet(url);
    return executeAndUnmarshal(method);
  }

  private Object executeAndUnmarshal(HttpRequestBase method) throws WPSConnectionException, WPSMarshallingException {
    URI uri = null;
    try {
      uri = method.getURI();
      HttpResponse httpResponse = getHttpClientByHost(uri.getHost()).execute(method);
      int statusCode = httpResponse.getStatusLine().getStatusCode();
      // Only -1 yields null. Any other status, error statuses included, still has its body
      // unmarshalled, so an XML error report reaches the caller as an object.
      if (statusCode == -1) {
        return null;
      }
      InputStream responseStream = httpResponse.getEntity().getContent();
      Source source = new StreamSource(responseStream);

      // Unmarshalling finishes inside the try, so the body is fully read before the finally block
      // releases the connection.
      Object result = unmarshal(source);
      if (log.isDebugEnabled()) {
        log.debug("Received XML:");
        // A JAXBException while re-marshalling for the log is also reported as a marshalling
        // failure, and the result already built is lost.
        logJaxb(result);
      }
      return result;
    }
    catch (IOException e) {
      throw new WPSConnectionException(MessageFormat.format("Internal IOException by the URI [{0}]: {1}", (uri == null ? ""
          : uri.toString()), e.getMessage()), e);
    }
    catch (JAXBException e) {
      throw new WPSMarshallingException(MessageFormat.format("Internal JAXBException by the URI [{0}]: {1}",
          (uri == null ? "" : uri.toString()), e.getMessage()), e);
    }
    finally {
      // Runs on every path and returns the connection to the pool of the chosen client.
      method.releaseConnection();
    }
  }

  private Object unmarshal(Source source) throws JAXBException {
    // A new Unmarshaller for each call, since a JAXBContext may be shared between threads but an
    // Unmarshaller may not.
    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
    return unmarshaller.unmarshal(createSecureSource(source));
  }

  // parses without resolving external entities or external DTDs
  private Source createSecureSource(Source source) throws JAXBException {
    try {
      SAXParserFactory parserFactory = SAXParserFactory.newInstance();
      // JAXB matches elements by namespace and local name, so the parser must report namespaces.
      parserFactory.setNamespaceAware(true);
      parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
      // sourceToInputSource turns the StreamSource, from a file or a response stream, into the
      // InputSource that the SAX reader parses.
      return new SAXSource(xmlReader, SAXSource.sourceToInputSource(source));
    }
    catch (ParserConfigurationException e) {
      // Parser setup failures are wrapped as JAXBException so callers map them to
      // WPSMarshallingException like any other parse error.
      throw new JAXBException(e);
    }
    catch (SAXException e) {
      throw new JAXBException(e);
    }
  }

  private void logJaxb(Object objToLog) throws JAXBException {
    Marshaller marshaller = jaxbContext.createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
    StringWriter result = new StringWriter();
    marshaller.marshal(objToLog, result);
    log.debug(result.getBuffer().toString());
  }

  /**
   * Performs a POST Request and tries to unmarshals the response body
   * 
   */
  public Object executePostRequest(String url, Object input) throws Exception {
    log.debug("Executing POST request on URL: [" + url + "] and with input " + input);

    HttpPost method;
    try {
      Marshaller marshaller = jaxbContext.createMarshaller();
      method = new HttpPost(url);
      // Marshals the input now, with the defaults application/xml and UTF-8, so XML errors surface
      // here rather than while sending.
      HttpEntity entity = new MarshallingRequestEntity(marshaller, input);
      method.setEntity(entity);

      if (log.isDebugEnabled()) {
        log.debug("Sending XML");
        logJaxb(input);
      }

    }
    catch (JAXBException e) {
      // Only JAXB failures are wrapped here; WPSConnectionException and WPSMarshallingException
      // from executeAndUnmarshal pass through unchanged.
      throw new Exception("Internal JAXB Exception: " + e.getMessage(), e);
    }

    return executeAndUnmarshal(method);

  }

  /**
   * Sets the value for the defaultHttpProxyClient.
   * 
   * @param defaultProxyConfig
   *          The proxyConfig used as DEFAULT proxy for this client.
   */
  public void setDefaultProxyConfig(ProxyConfig defaultProxyConfig) {
    // A null config keeps any default proxy client set earlier instead of clearing it.
    if (defaultProxyConfig != null) {
      defaultHttpProxyClient = getHttpClientByConfig(defaultProxyConfig);
    }
  }

  /**
   * Sets the value for the multiHostProxyConfig.
   * 
   * @param multiHostProxyConfig
   *          The {@link Map} from which to retrieve the corresponding proxyConfig based on a host.
   */
  public void setMultiHostProxyConfig(Map<String, ProxyConfig> multiHostProxyConfig) {
    this.multiHostProxyConfig = multiHostProxyConfig;
    // Drops the cached per-host clients, so the next request to each host builds its client from
    // the new map.
    synchronized (multiHostHttpClients) {
      multiHostHttpClients.clear();
    }
  }

  /**
   * Sets the value for the excludedHostConfig.
   * 
   * @param excludedHostConfig
   *          The {@link List} of hosts identifying the excluded host names.
   */
  public void setExcludedHostConfig(List<String> excludedHostConfig) {
    // Exclusion is checked after the per-host map, so a host listed in both still uses its mapped
    // proxy.
    this.excludedHostConfig = excludedHostConfig;
  }

  private DefaultHttpClient getHttpClientByConfig(ProxyConfig proxyConfig) {
    DefaultHttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager());
    // Connect timeout of 30 * 1000 = 30000 ms. Each call builds a new client with its own
    // connection pool.
    client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
    if (proxyConfig == null) {
      return client;
    }
    HttpHost proxyHost = new HttpHost(proxyConfig.getHost(), proxyConfig.getPort());
    client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
    return client;
  }

  private HttpClient getHttpClientByHost(String host) {
    // Order of precedence: per-host proxy, then excluded host (direct), then default proxy, then
    // direct. For example, with a default proxy set, host "a" in the exclusion list goes direct
    // while host "b" uses the default proxy.
    if (multiHostProxyConfig != null && multiHostProxyConfig.containsKey(host)) {
      // The lock makes lookup and creation one step, so concurrent first requests to a host share
      // a single client.
      synchronized (multiHostHttpClients) {
        HttpClient client = multiHostHttpClients.get(host);
        if (client == null) {
          client = getHttpClientByConfig(multiHostProxyConfig.get(host));
          multiHostHttpClients.put(host, client);
        }
        return client;
      }
    }
    else if (excludedHostConfig != null && excludedHostConfig.contains(host)) {
      return httpClient;
    }
    else if (defaultHttpProxyClient != null) {
      return defaultHttpProxyClient;
    }
    else {
      return httpClient;
    }
  }
}
