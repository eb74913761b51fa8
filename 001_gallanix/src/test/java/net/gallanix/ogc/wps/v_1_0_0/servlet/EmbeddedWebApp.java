package net.gallanix.ogc.wps.v_1_0_0.servlet;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.servlet.ServletContext;

import org.eclipse.jetty.io.ConnectionStatistics;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web app of src/main/webapp, with its real web.xml, in an embedded Jetty on a free port of
 * this machine. The classes come from the test class path.
 */
public class EmbeddedWebApp {

  private final Server server = new Server(0);
  private final HttpClient client = HttpClient.newHttpClient();
  private final ConnectionStatistics connectionStatistics = new ConnectionStatistics();
  private final WebAppContext context;

  public EmbeddedWebApp() throws Exception {
    final File webapp = new File("src/main/webapp").isDirectory() ? new File("src/main/webapp")
        : new File("../001_gallanix/src/main/webapp");
    context = new WebAppContext(webapp.getAbsolutePath(), "/");
    context.setParentLoaderPriority(true);
    context.setThrowUnavailableOnStartupException(true);
    server.setHandler(context);
    server.addBeanToAllConnectors(connectionStatistics);
    server.start();
  }

  /**
   * The servlet context of the web app, holding what its initialization servlets put there.
   */
  public ServletContext getServletContext() {
    return context.getServletContext();
  }

  /**
   * The number of connections that clients have opened to the web app since it started.
   */
  public long getConnectionsOpened() {
    return connectionStatistics.getConnectionsTotal();
  }

  public String getBaseUrl() {
    return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
  }

  /**
   * The URL of the WPS operations servlet.
   */
  public String getEndpoint() {
    return getBaseUrl() + "/wps";
  }

  public HttpResponse<String> get(final String query) throws Exception {
    return client.send(HttpRequest.newBuilder(URI.create(getEndpoint() + "?" + query)).build(), HttpResponse.BodyHandlers.ofString());
  }

  public HttpResponse<String> post(final String path, final String contentType, final String body) throws Exception {
    final HttpRequest request = HttpRequest.newBuilder(URI.create(getBaseUrl() + path)).header("Content-Type", contentType)
        .POST(HttpRequest.BodyPublishers.ofString(body)).build();
    return client.send(request, HttpResponse.BodyHandlers.ofString());
  }

  public void stop() throws Exception {
    server.stop();
  }
}
