/*
 * Base for sample processes without parameters: it passes the expected result class and a resource
 * name, together with the presentation-directive JAXB context, to SampleAnnotatedObject.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.sample.SampleAnnotatedObject;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdUtils;

public abstract class AbstractSampleParameterlessAnnotatedObject<T> extends SampleAnnotatedObject<T> {

  public AbstractSampleParameterlessAnnotatedObject(
      Class<T> outputParameterClass,
      String resourceName) {
    super(WpspdUtils.createJaxbContext(), outputParameterClass, resourceName);
  }
}
