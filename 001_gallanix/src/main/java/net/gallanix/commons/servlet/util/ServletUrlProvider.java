package net.gallanix.commons.servlet.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Resolves a servlet path, such as "/wps", to its URL as the client of the request reached this
 * web application: scheme, host, port and context path of the request, then the path.
 */
public class ServletUrlProvider implements UrlProvider {

  private final HttpServletRequest request;

  public ServletUrlProvider(final HttpServletRequest request) {
    this.request = request;
  }

  @Override
  public String getUrl(final String urlHandle) {
    return request.getScheme() + "://" + request.getServerName() + ':' + request.getServerPort() + request.getContextPath()
        + urlHandle;
  }
}
