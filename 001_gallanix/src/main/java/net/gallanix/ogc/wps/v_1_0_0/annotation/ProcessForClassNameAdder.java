/*
 * Instantiates process classes from a list of names and registers each with the registry. For
 * every non-null name it loads the trimmed class, prefers a public constructor taking the process
 * context over a public no-argument one, and registers the object directly when it already
 * implements WpsProcess, otherwise wraps it with the context as an annotated procedure. Every
 * loading, construction or registration failure becomes an IllegalArgumentException naming the
 * class.
 */
package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.List;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcessContext;
import net.gallanix.ogc.wps.v_1_0_0.sample.AnnotationProcedureWpsProcess;

import org.apache.commons.lang.Validate;

public class ProcessForClassNameAdder
{
  private final WpsProcessContext wpsProcessContext;
  private final WpsProcessRegistry wpsProcessRegistry;

  public ProcessForClassNameAdder(WpsProcessContext wpsProcessContext, WpsProcessRegistry wpsProcessRegistry)
  {
    // Validate.notNull throws IllegalArgumentException, so a null collaborator fails at
    // construction instead of at first use.
    Validate.notNull(wpsProcessContext);
    Validate.notNull(wpsProcessRegistry);

    this.wpsProcessContext = wpsProcessContext;
    this.wpsProcessRegistry = wpsProcessRegistry;
  }

  public void addProcessesForClassNames(List<String> processClassNames)
  {
    // Names are handled in list order and the first failure stops the loop, leaving the processes
    // registered before it in the registry.
    for (String processClassName : processClassNames)
      addProcessForClassName(processClassName);
  }

  private void addProcessForClassName(String processClassName)
  {
    try
    {
      // A null entry is skipped silently; surrounding spaces are trimmed, so " a.B " loads a.B.
      if (processClassName != null)
      {
        Class<?> processClass = Class.forName(processClassName.trim());
        Object draftProcess = null;
        try
        {
          Constructor<?> contextConstructor = processClass.getConstructor(WpsProcessContext.class);
          // If this constructor itself throws, the InvocationTargetException is caught below; the
          // no-argument constructor is tried only when this one does not exist.
          draftProcess = contextConstructor.newInstance(wpsProcessContext);
        }
        catch (NoSuchMethodException nsmex1)
        {
          try
          {
            Constructor<?> defaultConstructor = processClass.getConstructor();
            draftProcess = defaultConstructor.newInstance();
          }
          catch (NoSuchMethodException nsmex2)
          {
            throw new IllegalArgumentException(MessageFormat.format("Process class [{0}] must declare a default constructor or a constructor accepting and instance of [{1}].",
                processClass.getName(),
                WpsProcessContext.class.getName()));
          }
        }

        WpsProcess wpsProcess;
        // Anything not already a WpsProcess is handed to AnnotationProcedureWpsProcess together
        // with the shared context.
        if (draftProcess instanceof WpsProcess)
          wpsProcess = (WpsProcess) draftProcess;
        else
          wpsProcess = new AnnotationProcedureWpsProcess(wpsProcessContext, draftProcess);

        wpsProcessRegistry.registerProcess(wpsProcess);
      }
    }
    catch (ClassNotFoundException cnfex)
    {
      throw new IllegalArgumentException("Could not find process class [" + processClassName + "].", cnfex);
    }
    catch (InstantiationException iex)
    {
      throw new IllegalArgumentException("Could not instantiate process class [" + processClassName + "].", iex);
    }
    catch (InvocationTargetException itex)
    {
      throw new IllegalArgumentException("Could not instantiate process class [" + processClassName + "].", itex);
    }
    catch (IllegalAccessException iaex)
    {
      throw new IllegalArgumentException("Could not instantiate process class [" + processClassName + "].", iaex);
    }
    catch (OwsException owsException)
    {
      throw new IllegalArgumentException("Could not register the process [" + processClassName + "].",
          owsException);
    }
  }
}
