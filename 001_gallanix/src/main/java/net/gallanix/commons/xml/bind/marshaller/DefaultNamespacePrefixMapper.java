package net.gallanix.commons.xml.bind.marshaller;

import java.util.HashMap;
import java.util.Map;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

/**
 * Prefix mapper for the JAXB reference implementation that gives each declared namespace its fixed
 * prefix. Other namespaces keep the prefix JAXB suggests.
 */
public class DefaultNamespacePrefixMapper extends NamespacePrefixMapper {

  private final Map<String, String> prefixes = new HashMap<String, String>();

  public void declare(final String namespaceUri, final String prefix) {
    prefixes.put(namespaceUri, prefix);
  }

  @Override
  public String getPreferredPrefix(final String namespaceUri, final String suggestion, final boolean requirePrefix) {
    final String prefix = prefixes.get(namespaceUri);
    return prefix == null ? suggestion : prefix;
  }
}
