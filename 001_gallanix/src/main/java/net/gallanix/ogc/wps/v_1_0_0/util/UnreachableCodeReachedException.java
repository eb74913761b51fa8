/*
 * Unchecked exception type that adds nothing beyond a serial version; it carries no message or
 * cause.
 */
package net.gallanix.ogc.wps.v_1_0_0.util;

public class UnreachableCodeReachedException extends RuntimeException {
  private static final long serialVersionUID = 1L;
}
