/*
 * Builds requests to a remote service that take an id and a JTS point or line. A fixed base URL, a
 * geometry type keyword and an encoded coordinate list feed two request forms: a formatted URL
 * wrapped in a link element, and an HTTP GET method carrying the same four query parameters. Both
 * forms derive type and coordinates through the same helpers.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample.rips;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

import net.gallanix.ogc.wps.v_1_0_0.util.UnreachableCodeReachedException;
import net.gallanix.ogc.wpspd.v_1_0_0.Link;
import net.gallanix.ogc.wpspd.v_1_0_0.LinkType;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;
import net.gallanix.ogc.wpspd.v_1_0_0.MessageType;
import net.gallanix.ogc.wpspd.v_1_0_0.ObjectFactory;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdUtils;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractRipsProcessToWpsAdapter {

  protected static Log logger = LogFactory.getLog(AbstractRipsProcessToWpsAdapter.class);

  private final static String PARAMETER_COORDINATES = "coord";
  private final static String PARAMETER_TYPE = "type";
  private final static String PARAMETER_ID = "id";
  private final static String PARAMETER_REQUEST = "request";
  private final static String REQUEST_TYPE_EXECUTE = "execute";

  private static String RESULT_ELEMENT_NAME = "result";
  private static String TEXT_ELEMENT_NAME = "text";
  private static String ERROR_ELEMENT_NAME = "error";

  /**
   * The id is inserted as given, while the coordinates arrive already URL-encoded. For example, a
   * point at (1,2) yields "...?request=execute&id=X&type=point&coord=1.0%3B2.0".
   */
  protected Link executeWithLinkResult(final String id, final Geometry geometry) {
    final String baseUrl = getBaseUrl();
    final String type = getType(geometry);
    final String coordinates = getCoordinateString(geometry);
    final String url = MessageFormat.format("{0}?{1}={2}&{3}={4}&{5}={6}&{7}={8}", baseUrl,
        PARAMETER_REQUEST, REQUEST_TYPE_EXECUTE, PARAMETER_ID, id, PARAMETER_TYPE, type,
        PARAMETER_COORDINATES, coordinates);
    logger.debug("URL: " + url);
    final ObjectFactory objectFactory = WpspdUtils.createObjectFactory();
    final LinkType link = objectFactory.createLinkType();
    link.setHref(url);
    link.setShow("new");
    return objectFactory.createLink(link);
  }

  /**
   * The query string carries the same four parameters as the link URL, produced by
   * createRequestParameters.
   */
  private HttpMethod createGetMethod(final String id, final Geometry geometry) {
    final String baseUri = getBaseUrl();
    final HttpMethod method = new GetMethod(baseUri);
    method.setQueryString(createRequestParameters(id, geometry));
    return method;
  }

  private String getBaseUrl() {
    return "http://services.example/rips/ripsweb.webservices/RipsServicesProvider.aspx";
  }

  private NameValuePair[] createRequestParameters(final String id, final Geometry geometry) {
    final String type = getType(geometry);
    final String coordinates = getCoordinateString(geometry);
    // The pair order matches the parameter order of the URL in executeWithLinkResult.
    return new NameValuePair[] { new NameValuePair(PARAMETER_REQUEST, REQUEST_TYPE_EXECUTE),
        new NameValuePair(PARAMETER_ID, id), new NameValuePair(PARAMETER_TYPE, type),
        new NameValuePair(PARAMETER_COORDINATES, coordinates) };
  }

  /**
   * Only points and line strings are accepted; a JTS LinearRing, being a LineString, also maps to
   * "polyline". A null geometry fails with a NullPointerException when the message is built.
   */
  private String getType(final Geometry geometry) {
    if (geometry instanceof Point) {
      return "point";
    }
    else if (geometry instanceof LineString) {
      return "polyline";
    }
    // Any other geometry aborts the request before a URL or parameter list exists.
    throw new IllegalArgumentException("Type '" + geometry.getGeometryType()
        + "' is not supported.");
  }

  /**
   * Writes each coordinate as "x;y" and joins them with "|", so the line (0,0)-(3,4) becomes
   * "0.0;0.0|3.0;4.0", encoded to "0.0%3B0.0%7C3.0%3B4.0". An empty geometry gives an empty
   * string.
   */
  private String getCoordinateString(final Geometry geometry) {
    boolean first = true;
    final StringBuffer coordinateBuffer = new StringBuffer();
    for (final Coordinate coordinate : geometry.getCoordinates()) {
      if (!first) {
        coordinateBuffer.append("|"); // separator between coordinates
      }
      coordinateBuffer.append(coordinate.x + ";" + coordinate.y); // x;y
      first = false;
    }
    try {
      return URLEncoder.encode(coordinateBuffer.toString(), "UTF-8");
    }
    catch (final UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this branch cannot run.
      throw new UnreachableCodeReachedException();
    }
  }

  /**
   * Wraps the text and its type in a message element built by the shared object factory.
   */
  private Message createMessage(final String content, final String type) {
    final ObjectFactory objectFactory = WpspdUtils.createObjectFactory();
    final MessageType message = objectFactory.createMessageType();
    message.setContent(content);
    message.setType(type);
    return objectFactory.createMessage(message);
  }
}
