package net.gallanix.commons.collections15.util;

import java.util.Collection;

import org.apache.commons.collections15.MultiMap;

/**
 * Static helpers for multi-maps.
 */
public class MultiMapUtils {

  private MultiMapUtils() {
    // all methods are static
  }

  /**
   * The first value of the key, or null when the key has no value.
   */
  public static <K, V> V get(final MultiMap<K, V> map, final K key) {
    final Collection<V> values = map.get(key);
    return values == null || values.isEmpty() ? null : values.iterator().next();
  }
}
