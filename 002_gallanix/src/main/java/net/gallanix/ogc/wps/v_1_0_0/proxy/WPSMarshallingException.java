package net.gallanix.ogc.wps.v_1_0_0.proxy;

/**
 * Exception informing the user that a result from a remote WPS cannot be correctly parsed.
 * 
 * 
 */
public class WPSMarshallingException extends Exception {

  private static final long serialVersionUID = -3195280404299448765L;

  /**
   * Wraps the JAXBException raised while reading a local file response.
   */
  public WPSMarshallingException(Throwable e) {
    super(e);
  }

  public WPSMarshallingException(String message, Throwable e) {
    super(message, e);
  }

}
