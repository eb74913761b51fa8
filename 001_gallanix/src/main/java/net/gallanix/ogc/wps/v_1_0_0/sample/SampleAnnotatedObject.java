/*
 * Supplies a fixed result read once from a classpath XML resource with a JAXB context. The
 * constructor checks its arguments, loads and unmarshals the resource, and checks the result
 * against the expected class. execute then returns that same object on every call.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import java.net.URL;
import java.text.MessageFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import net.gallanix.ogc.wps.v_1_0_0.util.Validate;

public class SampleAnnotatedObject<T> implements ParameterlessAnnotatedObject<T> {

  private final Class<T> outputParameterClass;
  private final T result;

  public SampleAnnotatedObject(JAXBContext context, Class<T> outputParameterClass, String resourceName) {
    Validate.notNull(context);
    Validate.notNull(outputParameterClass);
    Validate.notNull(resourceName);
    this.outputParameterClass = outputParameterClass;
    this.result = createResult(context, outputParameterClass, resourceName);
  }

  public Class<T> getOutputParameterClass() {
    return outputParameterClass;
  }

  private T createResult(JAXBContext context, Class<T> outputParameterClass, String resourceName) {
    // Class.getResource resolves a name without a leading slash relative to the package of the
    // runtime class.
    URL resourceURL = getClass().getResource(resourceName);
    if (resourceURL == null) {
      throw new IllegalArgumentException(MessageFormat.format("Resource [{0}] could not be found.", resourceName));
    }

    try {
      Object object = context.createUnmarshaller().unmarshal(resourceURL);
      // A root element that unmarshals to a JAXBElement fails this check unless T is JAXBElement.
      if (!outputParameterClass.isAssignableFrom(object.getClass())) {
        throw new IllegalArgumentException(MessageFormat.format("Unmarshalled object class [{0}] does not match the expected class [{1}].", object.getClass(), outputParameterClass));
      }

      return (T) object;
    }
    catch (JAXBException jaxbex) {
      // Parse failures surface as IllegalArgumentException, so construction fails with an
      // unchecked exception carrying the cause.
      throw new IllegalArgumentException(MessageFormat.format("Resource [{0}] could not be parsed.", resourceName), jaxbex);
    }
  }

  @Override
  public T execute() {
    // Returns the same object each time, so a change made by one caller is seen by later calls.
    return result;
  }

}
