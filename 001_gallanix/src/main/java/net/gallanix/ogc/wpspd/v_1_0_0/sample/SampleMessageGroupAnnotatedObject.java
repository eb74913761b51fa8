/*
 * Sample process with no inputs that returns the Group the superclass produces for the resource
 * name SampleMessageGroup.xml.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wpspd.v_1_0_0.Group;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(id = "sampleMessageGroup", title = "Group of messages", description = "Returns group of messages", metadata = @Metadata(about = "tag", href = "wps-demo:ObjectVisualizer"))
public class SampleMessageGroupAnnotatedObject extends AbstractSampleParameterlessAnnotatedObject<Group> {

  public SampleMessageGroupAnnotatedObject() {
    super(Group.class, "SampleMessageGroup.xml");
  }

  /**
   * The override adds only the process-method and output annotations; its body delegates to the
   * inherited execute and returns that result unchanged.
   */
  @Override
  @ProcessMethod
  @OutputParameter(id = "group", title = "Resulting group", description = "Resulting geometry")
  public Group execute() {
    return super.execute();
  }

}
