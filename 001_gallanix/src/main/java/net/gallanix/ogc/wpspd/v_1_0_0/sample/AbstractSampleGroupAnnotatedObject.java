/*
 * Builds a presentation Group whose children come from other parameterless objects. The
 * constructor stores the child producers. Each execute call then creates a fresh group and appends
 * one child per producer, in the order they were passed.
 */
package net.gallanix.ogc.wpspd.v_1_0_0.sample;

import javax.xml.bind.JAXBElement;

import net.gallanix.ogc.wps.v_1_0_0.sample.ParameterlessAnnotatedObject;
import net.gallanix.ogc.wpspd.v_1_0_0.Group;
import net.gallanix.ogc.wpspd.v_1_0_0.GroupType;
import net.gallanix.ogc.wpspd.v_1_0_0.ObjectFactory;
import net.gallanix.ogc.wpspd.v_1_0_0.PresentationDirectiveType;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdUtils;

import org.apache.commons.lang.Validate;

public abstract class AbstractSampleGroupAnnotatedObject implements
    ParameterlessAnnotatedObject<Group> {

  private final ObjectFactory objectFactory = WpspdUtils.createObjectFactory();
  private final ParameterlessAnnotatedObject<? extends JAXBElement<? extends PresentationDirectiveType>>[] annotatedObjects;

  public AbstractSampleGroupAnnotatedObject(
      ParameterlessAnnotatedObject<? extends JAXBElement<? extends PresentationDirectiveType>>... annotatedObjects) {
    // Throws IllegalArgumentException for a null array or any null producer. An empty array is
    // allowed and yields an empty group.
    Validate.noNullElements(annotatedObjects);
    // The caller's array is kept, not copied, so later changes to it change what execute produces.
    this.annotatedObjects = annotatedObjects;
  }

  @Override
  public Group execute() {
    GroupType groupType = objectFactory.createGroupType();
    // The group holds groupType itself, so children added to groupType afterwards appear in the
    // returned group.
    Group group = objectFactory.createGroup(groupType);

    for (ParameterlessAnnotatedObject<? extends JAXBElement<? extends PresentationDirectiveType>> annotatedObject : annotatedObjects) {
      // Each producer is executed again on every call, so every group gets newly produced
      // children.
      groupType.getPresentationDirective().add(annotatedObject.execute());
    }

    return group;
  }
}
