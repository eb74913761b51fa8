/*
 * Thin wrappers over the Commons Lang Validate checks, adding checks for map keys and checks over
 * several objects at once. Each failed check ends in the IllegalArgumentException that library
 * throws.
 */
package net.gallanix.ogc.wps.v_1_0_0.util;

import java.util.Map;

public class Validate {

  public static <T> void notContains(Map<T, ?> map, T key) {
    // The default message embeds the map's toString, so a large map gives a long message, and the
    // message is built even when the check passes.
    notContains(map, key, "Map '" + map + "' must not contain key '" + key + "'");
  }

  public static <T> void notContains(Map<T, ?> map, T key, String message) {
    org.apache.commons.lang.Validate.isTrue(!map.containsKey(key), message);
  }

  public static <T> void contains(Map<T, ?> map, T key) {
    contains(map, key, "Map '" + map + "' must contain key '" + key + "'");
  }

  public static <T> void contains(Map<T, ?> map, T key, String message) {
    org.apache.commons.lang.Validate.isTrue(map.containsKey(key), message);
  }

  /**
   * Stops at the first null element, and an empty call checks nothing; a null array itself fails
   * on the loop with NullPointerException rather than on the check.
   */
  public static void notNull(Object... objects) {
    for (Object object : objects) {
      org.apache.commons.lang.Validate.notNull(object);
    }
  }

  /**
   * Each element must be null; the check stops at the first non-null one.
   */
  public static void isNull(Object... objects) {
    for (Object object : objects) {
      org.apache.commons.lang.Validate.isTrue(object == null);
    }
  }
}
