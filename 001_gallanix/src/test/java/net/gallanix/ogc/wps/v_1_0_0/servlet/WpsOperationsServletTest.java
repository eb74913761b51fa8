/*
 * Drives the WPS servlet of one embedded web app, shared by the class, through real HTTP: GET
 * requests for GetCapabilities and DescribeProcess, and POSTed XML for Execute. Replies are parsed
 * namespace-aware into DOM documents and probed by the xpath helper, which resolves only the wps,
 * ows and xlink prefixes. Error cases go through assertException, which expects status 500 and an
 * OWS exception report with the given code and locator.
 */
package net.gallanix.ogc.wps.v_1_0_0.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.net.http.HttpResponse;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import net.gallanix.ogc.wpspd.v_1_0_0.WpspdConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * The three WPS operations over HTTP, on the real web.xml.
 */
public class WpsOperationsServletTest {

  /**
   * Any other prefix resolves to null; ProcessDescription elements are addressed without a prefix,
   * so they are expected to be in no namespace.
   */
  private static final Map<String, String> NAMESPACES = Map.of("wps", "http://www.opengis.net/wps/1.0.0", "ows",
      "http://www.opengis.net/ows/1.1", "xlink", "http://www.w3.org/1999/xlink");

  private static EmbeddedWebApp webApp;

  @BeforeClass
  public static void startWebApp() throws Exception {
    webApp = new EmbeddedWebApp();
  }

  @AfterClass
  public static void stopWebApp() throws Exception {
    webApp.stop();
  }

  @Test
  public void getCapabilitiesDescribesTheServiceAtThisEndpoint() throws Exception {
    final HttpResponse<String> response = webApp.get("service=WPS&request=GetCapabilities");
    assertEquals(200, response.statusCode());
    final Document capabilities = parse(response.body());
    assertEquals("Gallanix WPS", xpath(capabilities, "/wps:Capabilities/ows:ServiceIdentification/ows:Title"));
    assertEquals("Gallanix", xpath(capabilities, "/wps:Capabilities/ows:ServiceProvider/ows:ProviderName"));
    // The expected hrefs carry the port Jetty chose at start, so a fixed address in configuration
    // would not pass.
    assertEquals(webApp.getEndpoint(), xpath(capabilities,
        "//ows:Operation[@name='DescribeProcess']/ows:DCP/ows:HTTP/ows:Get/@xlink:href"));
    assertEquals(webApp.getEndpoint(), xpath(capabilities, "//ows:Operation[@name='Execute']/ows:DCP/ows:HTTP/ows:Post/@xlink:href"));
    // Nineteen processes are expected, with echo and echoLiteral first, so adding, removing or
    // reordering a process in web.xml changes these expectations.
    assertEquals("19", xpath(capabilities, "count(/wps:Capabilities/wps:ProcessOfferings/wps:Process)"));
    assertEquals("echo", xpath(capabilities, "/wps:Capabilities/wps:ProcessOfferings/wps:Process[1]/ows:Identifier"));
    assertEquals("echoLiteral", xpath(capabilities, "/wps:Capabilities/wps:ProcessOfferings/wps:Process[2]/ows:Identifier"));
    // An XPath string value takes only the first matching node, so a second supported language
    // would not fail this line.
    assertEquals("en", xpath(capabilities, "/wps:Capabilities/wps:Languages/wps:Default/ows:Language"));
    assertEquals("en", xpath(capabilities, "/wps:Capabilities/wps:Languages/wps:Supported/ows:Language"));
    // These text checks pin the serialization itself, the wps prefix on the root and the declared
    // pd namespace, which the DOM checks above cannot see.
    assertTrue(response.body().contains("<wps:Capabilities "));
    assertTrue(response.body().contains("xmlns:pd=\"http://www.gallanix.net/pd\""));
  }

  @Test
  public void describeProcessDescribesTheNamedProcessesInOrder() throws Exception {
    // The descriptions must follow the order of the request, not the registry: markersDemo comes
    // first although echo is offered first.
    final HttpResponse<String> response = webApp.get("service=WPS&version=1.0.0&request=DescribeProcess&identifier=markersDemo,echo");
    assertEquals(200, response.statusCode());
    final Document descriptions = parse(response.body());
    assertEquals("markersDemo", xpath(descriptions, "/wps:ProcessDescriptions/ProcessDescription[1]/ows:Identifier"));
    assertEquals("echo", xpath(descriptions, "/wps:ProcessDescriptions/ProcessDescription[2]/ows:Identifier"));
    assertEquals(WpspdConstants.LOCATION + "#Group", xpath(descriptions,
        "/wps:ProcessDescriptions/ProcessDescription[1]/ProcessOutputs/Output/ComplexOutput/Default/Format/Schema"));
    // ALL describes every process, so the count must match the 19 offerings in the capabilities.
    final Document all = parse(webApp.get("service=WPS&request=DescribeProcess&identifier=ALL").body());
    assertEquals("19", xpath(all, "count(/wps:ProcessDescriptions/ProcessDescription)"));
  }

  @Test
  public void describeProcessErrorsAnswerExceptionReports() throws Exception {
    // Each locator names the offending parameter: one unknown identifier in a list, no identifier,
    // an unknown request value, and a missing service, checked for GetCapabilities as well.
    assertException(webApp.get("service=WPS&request=DescribeProcess&identifier=echo,nothing"), "InvalidParameterValue", "identifier");
    assertException(webApp.get("service=WPS&request=DescribeProcess"), "MissingParameterValue", "identifier");
    assertException(webApp.get("service=WPS&request=Describe&identifier=echo"), "InvalidParameterValue", "request");
    assertException(webApp.get("request=DescribeProcess&identifier=echo"), "MissingParameterValue", "service");
    assertException(webApp.get("request=GetCapabilities"), "MissingParameterValue", "service");
  }

  @Test
  public void executeEchoesTheLiteralAndTheLineage() throws Exception {
    // The body is UTF-8 with non-ASCII letters, so the round trip checks the encoding in both
    // directions.
    final HttpResponse<String> response = webApp.post("/wps?request=Execute", "text/xml; charset=UTF-8", execute("echo", "Grüße", true));
    assertEquals(200, response.statusCode());
    final Document executeResponse = parse(response.body());
    assertEquals("Grüße", xpath(executeResponse,
        "/wps:ExecuteResponse/wps:ProcessOutputs/wps:Output[ows:Identifier='echo']/wps:Data/wps:LiteralData"));
    // With lineage true, the response also repeats the data inputs and the output definitions.
    assertEquals("Grüße", xpath(executeResponse, "/wps:ExecuteResponse/wps:DataInputs/wps:Input/wps:Data/wps:LiteralData"));
    assertEquals("echo", xpath(executeResponse, "/wps:ExecuteResponse/wps:OutputDefinitions/wps:Output/ows:Identifier"));
    // The expected serviceInstance is the endpoint plus a GetCapabilities query, with request
    // before service.
    assertEquals(webApp.getEndpoint() + "?request=GetCapabilities&service=WPS", xpath(executeResponse,
        "/wps:ExecuteResponse/@serviceInstance"));

    // The cases are an unknown process, a POST without request=Execute in its query, and an
    // Execute without its echo input, whose locator is that input's identifier.
    assertException(webApp.post("/wps?request=Execute", "text/xml", execute("nothing", "x", false)), "InvalidParameterValue",
        "identifier");
    assertException(webApp.post("/wps", "text/xml", execute("echo", "x", false)), "InvalidParameterValue", "request");
    assertException(webApp.post("/wps?request=Execute", "text/xml", "<wps:Execute service='WPS' version='1.0.0'"
        + " xmlns:wps='http://www.opengis.net/wps/1.0.0' xmlns:ows='http://www.opengis.net/ows/1.1'>"
        + "<ows:Identifier>echo</ows:Identifier></wps:Execute>"), "MissingParameterValue", "echo");
  }

  /**
   * Identifier and value are pasted in without escaping, so they must not contain XML markup
   * characters.
   */
  private static String execute(final String identifier, final String echo, final boolean lineage) {
    return "<wps:Execute service='WPS' version='1.0.0' xmlns:wps='http://www.opengis.net/wps/1.0.0'"
        + " xmlns:ows='http://www.opengis.net/ows/1.1'><ows:Identifier>" + identifier + "</ows:Identifier>"
        + "<wps:DataInputs><wps:Input><ows:Identifier>echo</ows:Identifier><wps:Data><wps:LiteralData>" + echo
        + "</wps:LiteralData></wps:Data></wps:Input></wps:DataInputs><wps:ResponseForm><wps:ResponseDocument lineage='" + lineage
        + "'><wps:Output><ows:Identifier>echo</ows:Identifier></wps:Output></wps:ResponseDocument></wps:ResponseForm></wps:Execute>";
  }

  private static void assertException(final HttpResponse<String> response, final String code, final String locator)
      throws Exception {
    assertEquals(500, response.statusCode());
    final Document report = parse(response.body());
    assertEquals(code, xpath(report, "/ows:ExceptionReport/ows:Exception/@exceptionCode"));
    assertEquals(locator, xpath(report, "/ows:ExceptionReport/ows:Exception/@locator"));
  }

  private static Document parse(final String xml) throws Exception {
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  private static String xpath(final Document document, final String expression) throws Exception {
    final XPath xpath = XPathFactory.newInstance().newXPath();
    // Evaluation needs only the lookup from prefix to namespace; the reverse lookups return null.
    xpath.setNamespaceContext(new NamespaceContext() {
      @Override
      public String getNamespaceURI(final String prefix) {
        return NAMESPACES.get(prefix);
      }

      @Override
      public String getPrefix(final String namespaceURI) {
        return null;
      }

      @Override
      public java.util.Iterator<String> getPrefixes(final String namespaceURI) {
        return null;
      }
    });
    // Expressions starting with count( are evaluated as numbers and all others as strings; a
    // number comes back as an integer string, so 19.0 becomes "19" and can be compared with text.
    final Object result = xpath.evaluate(expression, document, expression.startsWith("count(") ? XPathConstants.NUMBER
        : XPathConstants.STRING);
    return result instanceof Double ? String.valueOf(((Double) result).intValue()) : (String) result;
  }
}
