/*
 * Resolves a string handle to a URL string; how the lookup is done is left to each implementation.
 */
package net.gallanix.commons.servlet.util;

public interface UrlProvider {

  String getUrl(String urlHandle);
}
