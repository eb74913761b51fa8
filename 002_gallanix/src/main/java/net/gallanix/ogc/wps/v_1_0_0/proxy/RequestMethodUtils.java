/*
 * Finds the GET or POST entry in a list of OWS request method elements by comparing each element's
 * qualified name with the matching constant.
 */
package net.gallanix.ogc.wps.v_1_0_0.proxy;

import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import net.gallanix.ogc.ows.v_1_1_0.OwsConstants;
import net.opengis.ows.v_1_1_0.RequestMethodType;

public class RequestMethodUtils {

  public static JAXBElement<RequestMethodType> getGet(List<JAXBElement<RequestMethodType>> requestMethods) {
    return getMethod(requestMethods, OwsConstants.GET_NAME);
  }

  public static JAXBElement<RequestMethodType> getPost(List<JAXBElement<RequestMethodType>> requestMethods) {
    return getMethod(requestMethods, OwsConstants.POST_NAME);
  }

  private static JAXBElement<RequestMethodType> getMethod(List<JAXBElement<RequestMethodType>> requestMethods,
      QName name) {
    for (JAXBElement<RequestMethodType> requestMethod : requestMethods) {
      // QName equality covers the namespace URI and the local part. The first match wins, and an
      // empty list or no match yields null.
      if (requestMethod.getName().equals(name)) {
        return requestMethod;
      }
    }
    return null;
  }

}
