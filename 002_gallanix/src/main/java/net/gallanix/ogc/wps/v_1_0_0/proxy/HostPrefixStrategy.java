/*
 * Derives a prefix from a URL's host name and counts how often each host has been seen, adding a
 * suffix from the second time on: "example.org", then "example.org-2", then "example.org-3". The
 * counts live in this instance's map. The method is synchronized, so concurrent calls never hand
 * out the same prefix.
 */
package net.gallanix.ogc.wps.v_1_0_0.proxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Generates unique prefixes starting from the hostname in the provided URL.
 * 
 * 
 */
public class HostPrefixStrategy implements PrefixStrategy {

  private static final String LOCALHOST = "localhost";
  private static final String FILE_PROTOCOL = "file";
  private static final String INDEX_SEPARATOR = "-";

  private final Map<String, Integer> generatedPrefixes = new HashMap<String, Integer>();

  @Override
  public synchronized String createPrefixFromURL(String url) throws WPSConnectionException {
    if (url == null) {
      throw new WPSConnectionException("url should not be null");
    }
    URL givenUrl;
    try {
      givenUrl = new URL(url);
    }
    catch (MalformedURLException e) {
      throw new WPSConnectionException("The provided url [" + url + "] is not a valid URL.");
    }
    String host = extractHostName(givenUrl);
    if (host == null || !(host.length() > 0)) {
      throw new WPSConnectionException("No host could been identified in the provided URL [" + url + "]");
    }
    // The stored value is the last index handed out. The first call stores 1 but returns the bare
    // host, so the next call gives 1 + 1 = 2. Hosts are compared as written, so a host in
    // different letter case is counted separately.
    if (generatedPrefixes.containsKey(host)) {
      int lastIndex = generatedPrefixes.get(host).intValue();
      int newIndex = lastIndex + 1;
      generatedPrefixes.put(host, newIndex);
      host = host + INDEX_SEPARATOR + newIndex;
    }
    else {
      generatedPrefixes.put(host, 1);
    }
    return host;
  }

  private String extractHostName(URL url) {
    String host = null;
    // file URLs have no host, so they all share the base "localhost".
    if (FILE_PROTOCOL.equals(url.getProtocol())) {
      host = LOCALHOST;
    }
    else {
      host = url.getHost();
    }
    return host;
  }
}
