/*
 * Sample process with no inputs that returns the Message the superclass produces for the resource
 * name SampleHTMLMessage.xml.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(id = "sampleHTMLMessage", title = "Sample HTML Message", description = "Returns a sample message containing HTML", metadata = @Metadata(about = "tag", href = "wps-demo:ObjectVisualizer"))
public class SampleHTMLMessageAnnotatedObject extends AbstractSampleParameterlessAnnotatedObject<Message> {

  public SampleHTMLMessageAnnotatedObject() {
    super(Message.class, "SampleHTMLMessage.xml");
  }

  /**
   * The override adds only the process-method and output annotations; its body delegates to the
   * inherited execute and returns that result unchanged.
   */
  @Override
  @ProcessMethod
  @OutputParameter(id = "message", title = "Resulting message", description = "Resulting message")
  public Message execute() {
    return super.execute();
  }
}
