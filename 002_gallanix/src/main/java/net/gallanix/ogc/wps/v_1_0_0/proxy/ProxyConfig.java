package net.gallanix.ogc.wps.v_1_0_0.proxy;

/**
 * Host and port of an HTTP proxy through which the remote WPS is reached.
 */
public class ProxyConfig {

  private final String host;
  private final int port;

  public ProxyConfig(String host, int port) {
    this.host = host;
    this.port = port;
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }
}
