/*
 * Sample process with no inputs that returns the Message the superclass produces for the resource
 * name SampleIntroductionMessage.xml. Its process metadata uses about "execution" and href "auto",
 * unlike the other samples, which use "tag".
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Message;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(id = "SampleIntroductionMessage", title = "WPS processe activated by default", description = "Did you know? You can configure Legato WPS client to activate a certain WPS process by default.", metadata = @Metadata(about = "execution", href = "auto"))
public class SampleIntroductionMessageAnnotatedObject extends AbstractSampleParameterlessAnnotatedObject<Message> {

  public SampleIntroductionMessageAnnotatedObject() {
    super(Message.class, "SampleIntroductionMessage.xml");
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
