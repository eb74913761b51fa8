/*
 * Gives a result of type T from one execute call without arguments.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

public interface ParameterlessAnnotatedObject<T> {
  public T execute();

}
