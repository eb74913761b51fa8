/*
 * Declares one operation that builds an object from string keys that can each carry several string
 * values.
 */
package net.gallanix.commons.omm;

import org.apache.commons.collections15.MultiMap;

public interface Unmapper {

  Object unmap(MultiMap<String, String> parameters) throws Exception;
}
