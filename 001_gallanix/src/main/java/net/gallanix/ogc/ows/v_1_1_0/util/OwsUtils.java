/*
 * Static helpers that build OWS 1.1.0 JAXB objects: a readable text form of a code, HTTP Get and
 * Post request-method elements that point at a URI, and an operation entry with one empty DCP/HTTP
 * slot. createOperation and createGet or createPost are meant to be combined: the caller adds the
 * Get or Post element to the HTTP list of the operation's first DCP.
 */
package net.gallanix.ogc.ows.v_1_1_0.util;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import net.gallanix.ogc.ows.v_1_1_0.OwsConstants;
import net.opengis.ows.v_1_1_0.CodeType;
import net.opengis.ows.v_1_1_0.DCP;
import net.opengis.ows.v_1_1_0.HTTP;
import net.opengis.ows.v_1_1_0.Operation;
import net.opengis.ows.v_1_1_0.RequestMethodType;

import org.apache.commons.lang.Validate;

public class OwsUtils {
  private OwsUtils() {
    // do nothing
  }

  public static String toString(final CodeType code) {
    if (code == null) {
      return null;
    }
    // A code with a code space renders as {space}value, so code space urn:x and value buffer give
    // {urn:x}buffer; without a code space the result is just the value.
    return (code.getCodeSpace() == null ? "" : '{' + code.getCodeSpace() + '}') + code.getValue();
  }

  public static JAXBElement<RequestMethodType> createGet(final String uri) {
    Validate.notNull(uri);
    final RequestMethodType requestMethodType = createRequestMethodType(uri);
    // The element is named Get in the OWS namespace and scoped to HTTP, so it fits into the HTTP
    // GetOrPost list.
    return new JAXBElement<RequestMethodType>(new QName(OwsConstants.NAMESPACE_URI, "Get"),
        RequestMethodType.class, HTTP.class, requestMethodType);
  }

  public static JAXBElement<RequestMethodType> createPost(final String uri) {
    Validate.notNull(uri);
    final RequestMethodType requestMethodType = createRequestMethodType(uri);
    return new JAXBElement<RequestMethodType>(new QName(OwsConstants.NAMESPACE_URI, "Post"),
        RequestMethodType.class, HTTP.class, requestMethodType);
  }

  public static RequestMethodType createRequestMethodType(final String uri) {
    final RequestMethodType requestMethodType = new RequestMethodType();
    requestMethodType.setHref(uri);
    // Only href and the link type simple are set on the new object.
    requestMethodType.setType("simple");
    return requestMethodType;
  }

  public static Operation createOperation(final String name) {
    Validate.notNull(name);
    final Operation operation = new Operation();
    operation.setName(name);
    final DCP dcp = new DCP();
    // Exactly one DCP holding one HTTP is attached, so callers can reach it through
    // getDCP().get(0).getHTTP().
    operation.getDCP().add(dcp);
    final HTTP http = new HTTP();
    dcp.setHTTP(http);
    return operation;
  }
}
