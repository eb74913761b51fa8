/*
 * Starts one embedded web app as the remote WPS for the class. Each test builds a fresh registry
 * into which ProxyProcessAdder, using the default factory and the host prefix strategy, registers
 * proxy processes read from capabilities URLs. Running such a process through the registry sends
 * an HTTP Execute to the embedded server. The JAXB context is shared; the client and registry are
 * per test, so each test starts with no proxies and no proxy settings.
 */
package net.gallanix.ogc.wps.v_1_0_0.proxy;

import static net.gallanix.ogc.wps.v_1_0_0.annotation.AnnotatedProcessTest.complex;
import static net.gallanix.ogc.wps.v_1_0_0.annotation.AnnotatedProcessTest.literal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.SimpleWpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.servlet.EmbeddedWebApp;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.gml.v_3_1_1.DirectPositionType;
import net.opengis.gml.v_3_1_1.PointType;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.InputType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Proxy processes of a second instance of this WPS's own web app, running in an embedded Jetty.
 */
public class ProxyProcessTest {

  private static EmbeddedWebApp remote;
  private static String capabilitiesUrl;
  private static JAXBContext context;

  /**
   * JUnit 4 creates the test instance after the BeforeClass method has run, so context is already
   * set here.
   */
  private final GenericMarshallingHttpClient httpClient = new GenericMarshallingHttpClient(context);
  private final SimpleWpsProcessRegistry registry = new SimpleWpsProcessRegistry();

  @BeforeClass
  public static void startRemote() throws Exception {
    context = WpsUtils.createJaxbContext();
    remote = new EmbeddedWebApp();
    capabilitiesUrl = remote.getEndpoint() + "?service=WPS&request=GetCapabilities";
  }

  @AfterClass
  public static void stopRemote() throws Exception {
    remote.stop();
  }

  /**
   * Each URL is handed to the factory, which asks the prefix strategy for a prefix derived from
   * that URL.
   */
  private void register(String... urls) {
    new ProxyProcessAdder(registry, new DefaultProxyWpsProcessFactory(httpClient, new HostPrefixStrategy()))
        .addProxyProcesses(Arrays.asList(urls));
  }

  private ExecuteResponse execute(String identifier, InputType... inputs) throws OwsException {
    final DataInputsType dataInputs = new DataInputsType();
    dataInputs.getInput().addAll(Arrays.asList(inputs));
    return registry.getProcessByIdentifier(WpsUtils.createCodeType(identifier)).execute(dataInputs, null, null);
  }

  @Test
  public void registersEachUrlUnderItsOwnPrefix() throws Exception {
    // A saved capabilities document is read from a file URL, whose host counts as localhost.
    final File saved = File.createTempFile("capabilities", ".xml");
    saved.deleteOnExit();
    Files.write(saved.toPath(), remote.get("service=WPS&request=GetCapabilities").body()
        .getBytes(StandardCharsets.UTF_8));
    // Both URLs name the local host, so the first keeps the prefix localhost and the second gets
    // localhost-2.
    register(capabilitiesUrl, saved.toURI().toString());

    // bboxPolygon shows that every remote process is registered, not only the first one.
    for (String id : new String[] { "localhost:echo", "localhost:bboxPolygon", "localhost-2:echo" }) {
      assertEquals(id, registry.getProcessByIdentifier(WpsUtils.createCodeType(id)).getProcessDescription()
          .getIdentifier().getValue());
    }
  }

  @Test
  public void executesLiteralEchoRemotely() throws Exception {
    register(capabilitiesUrl);

    // The reply must name the prefixed local identifier, and the non-ASCII literal must survive
    // the round trip.
    final ExecuteResponse response = execute("localhost:echo", literal("echo", "Grüße"));

    assertEquals("localhost:echo", response.getProcess().getIdentifier().getValue());
    assertEquals("Grüße", response.getProcessOutputs().getOutput().get(0).getData().getLiteralData().getValue());
  }

  @Test
  public void executesPointEchoRemotely() throws Exception {
    register(capabilitiesUrl);
    final PointType point = new PointType();
    point.setPos(new DirectPositionType());
    point.getPos().getValue().addAll(Arrays.asList(7.5, 51.25));

    final ExecuteResponse response = execute("localhost:echoPoint", complex("echo",
        new net.opengis.gml.v_3_1_1.ObjectFactory().createPoint(point)));

    final List<Object> content = response.getProcessOutputs().getOutput().get(0).getData().getComplexData()
        .getContent();
    // Complex data is mixed content, so other items may come before the point element; the point
    // is therefore taken from the end.
    final PointType echoed = (PointType) ((JAXBElement<?>) content.get(content.size() - 1)).getValue();
    assertEquals(Arrays.asList(7.5, 51.25), echoed.getPos().getValue());
  }

  @Test
  public void remoteExceptionReportKeepsItsCode() throws Exception {
    register(capabilitiesUrl);
    try {
      // With no inputs, the remote answers with an exception report, and the proxy must rethrow it
      // with the remote's code.
      execute("localhost:echoPoint");
      fail();
    }
    catch (OwsException e) {
      assertEquals("MissingParameterValue", e.getExceptionReport().getException().get(0).getExceptionCode());
    }
  }

  @Test
  public void failingUrlIsNamed() throws Exception {
    // The port is bound and released at once, so nothing is listening on it when the first URL is
    // tried.
    final int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    // Unreachable, and answered with an exception report (the service parameter is missing).
    for (String url : new String[] { "http://localhost:" + closedPort + "/wps?service=WPS&request=GetCapabilities",
        remote.getEndpoint() + "?request=GetCapabilities" }) {
      try {
        register(url);
        fail(url);
      }
      catch (IllegalArgumentException e) {
        // Both the refused connection and the exception report must surface as
        // IllegalArgumentException naming the URL.
        assertTrue(e.getMessage(), e.getMessage().contains(url));
      }
    }
  }

  @Test
  public void hostWithProxyConfigIsReachedThroughThatProxy() throws Exception {
    // The embedded Jetty answers requests in proxy form, so it serves as the proxy of a host that
    // does not exist.
    final int port = Integer.parseInt(remote.getBaseUrl().replaceAll(".*:", ""));
    // Only remote.invalid is mapped; the mapping is set before register, so the capabilities
    // request already goes through the proxy.
    httpClient.setMultiHostProxyConfig(Collections.singletonMap("remote.invalid", new ProxyConfig("localhost", port)));
    register("http://remote.invalid/wps?service=WPS&request=GetCapabilities");

    // The first execution opens the connection and the count is taken after it, so the second
    // execution must reuse that connection.
    execute("remote.invalid:echo", literal("echo", "first"));
    final long opened = remote.getConnectionsOpened();
    final ExecuteResponse response = execute("remote.invalid:echo", literal("echo", "routed"));
    assertEquals("routed", response.getProcessOutputs().getOutput().get(0).getData().getLiteralData().getValue());
    // The second request to the host goes out on the connection that the first one left open.
    assertEquals(opened, remote.getConnectionsOpened());
  }
}
