package net.gallanix.ogc.wps.v_1_0_0.proxy;

/**
 * Turns a service URL into a prefix that must not clash with prefixes already handed out.
 */
public interface PrefixStrategy {

  /**
   * Creates a prefix for the service available at the provided url such that it does not collide
   * with existing prefixes provided by the service.
   * 
   * @param url
   *          URL of the service.
   * @return the generated prefix
   * @throws WPSConnectionException
   *           if a prefix cannot be generated for a given url.
   */
  String createPrefixFromURL(String url) throws WPSConnectionException;

}
