package net.gallanix.ogc.wps.v_1_0_0.proxy;

import java.net.URISyntaxException;

/**
 * Exception informing the user that no connection could be established.
 * 
 * 
 */
public class WPSConnectionException extends Exception {

  private static final long serialVersionUID = 6183420784547493685L;

  public WPSConnectionException(String message, Throwable e) {
    super(message, e);
  }

  /**
   * Used when a file URL cannot be parsed as a URI.
   */
  public WPSConnectionException(URISyntaxException e) {
    super(e);
  }

  public WPSConnectionException(String message) {
    super(message);
  }

}
