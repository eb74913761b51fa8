/*
 * Turns an object whose class carries the Process annotation into a procedure by reflection. The
 * constructor does all the work once: it finds the single public method annotated ProcessMethod,
 * builds one input description per method parameter in declaration order, with any default value
 * from a DefaultValue-marked annotation, and at most one output description from the method's
 * OutputParameter annotation. The getters then return these fixed lists, and execute invokes the
 * method on the wrapped object with arguments in that same order, turning thrown exceptions into
 * OWS exceptions.
 */
package net.gallanix.ogc.wps.v_1_0_0.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.gallanix.ogc.ows.v_1_1_0.NoApplicableCodeException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.procedure.InputParameterDescription;
import net.gallanix.ogc.wps.v_1_0_0.procedure.OutputParameterDescription;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcedure;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsProcessUtilities;
import net.opengis.ows.v_1_1_0.MetadataType;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;

/**
 * Uses annotations on a POJO to expose a WPS Procedure interface.
 * 
 */
public class AnnotationWpsProcedure implements WpsProcedure {
	private final Object annotatedObject;

	private final Process process;
	private final Method processMethod;

	private final List<InputParameterDescription> inputParameters;
	// holds at most one entry
	private final List<OutputParameterDescription> outputParameters;

	public AnnotationWpsProcedure(Object annotatedObject) {
		this.annotatedObject = annotatedObject;

		// Process annotation
		Process process = annotatedObject.getClass().getAnnotation(Process.class);
		// Process is not marked Inherited, so only an annotation on the object's own class counts,
		// not one on a superclass or interface.
		if (process == null)
			throw new IllegalArgumentException(MessageFormat.format("Class must be annotated with {0} annotation.",
					Process.class.getName()));
		this.process = process;

		// ProcessMethod method
		processMethod = WpsProcessUtilities.getSingleRequired(
				annotatedObject.getClass().getMethods(),
				new Predicate<Method>() {
					@Override
					public boolean evaluate(Method object) {
						// getMethods covers public methods only, inherited ones included, so a
						// non-public annotated method is never found. The compiler copies the
						// annotation to the bridge of an override with a narrower return type, so
						// bridges are skipped.
						return !object.isBridge() && object.isAnnotationPresent(ProcessMethod.class);
					}
				}, new IllegalArgumentException(
						"Exactly one method must be annotated with " + ProcessMethod.class.getName()));

		// Input Parameters
		List<InputParameterDescription> inputParameters = new ArrayList<InputParameterDescription>();
		// Both arrays are indexed by parameter position, so index i pairs each parameter type with
		// its own annotations.
		Class<?>[] parameterTypes = processMethod.getParameterTypes();
		Annotation[][] parameterAnnotations = processMethod.getParameterAnnotations();
		for (int i = 0; i < parameterTypes.length; i++) {
			// Every parameter must carry exactly one InputParameter; the exception supplied for a
			// miss is an IllegalStateException, unlike the method lookup's
			// IllegalArgumentException.
			InputParameter inputParameter = getInputParameter(parameterAnnotations[i]);
			
			// check if there is a default value annotation
			Annotation defaultValueAnnotation = getDefaultValue(parameterAnnotations[i]);
			InputParameterDescription inputParameterDescription = null;
			if (defaultValueAnnotation != null) {
				try {
					// The factory class is read from the DefaultValue meta-annotation on the
					// parameter annotation's type; for DefaultString("abc") that is
					// DefaultStringFactory, whose createDefaultValue returns "abc".
					Class<? extends DefaultValueFactory<?, ?>> defaultValueFactoryClass = defaultValueAnnotation.annotationType().getAnnotation(DefaultValue.class).createdBy();
					@SuppressWarnings("unchecked")
					DefaultValueFactory<Annotation, Object> defaultValueFactory = (DefaultValueFactory<Annotation, Object>)defaultValueFactoryClass.newInstance();
					Object defaultValue = defaultValueFactory.createDefaultValue(defaultValueAnnotation);
					inputParameterDescription = new AnnotationInputParameterDescription(parameterTypes[i], inputParameter, defaultValue);
				}
				catch (Exception ex) {
					// Any failure here, from instantiation or from the factory itself, aborts
					// construction of the whole procedure.
					throw new IllegalArgumentException("Could not create the default value instance.", ex);
				}
			}
			else {
				inputParameterDescription = new AnnotationInputParameterDescription(parameterTypes[i], inputParameter);
			}
				
			inputParameters.add(inputParameterDescription);
		}
		// Wrapped unmodifiable, so callers of getInputParameters cannot change the order that
		// execute's arguments depend on.
		this.inputParameters = Collections.unmodifiableList(inputParameters);

		// Output Parameter
		List<OutputParameterDescription> outputParameters = new ArrayList<OutputParameterDescription>();
		// Without OutputParameter the list stays empty, even when the method returns a value.
		OutputParameter outputParameter = processMethod.getAnnotation(OutputParameter.class);
		if (outputParameter != null)
			outputParameters.add(new AnnotationOutputParameterDescription(outputParameter, processMethod
					.getReturnType()));
		this.outputParameters = Collections.unmodifiableList(outputParameters);
	}

	/**
	 * Finds one and exactly one input parameter. This is required, as an input
	 * parameter gives the service consumer more information about what kind of
	 * parameter she's sending.
	 */
	private InputParameter getInputParameter(Annotation[] parameterAnnotations) {
		return (InputParameter) WpsProcessUtilities.getSingleRequired(parameterAnnotations,
				new Predicate<Annotation>() {
					@Override
					public boolean evaluate(Annotation value) {
						return value instanceof InputParameter;
					}
				}, new IllegalStateException("Each parameter must be annotated with " + InputParameter.class.getName()));
	}
	
	/**
	 * CollectionUtils.find returns the first annotation whose type is meta-annotated with
	 * DefaultValue, or null when none is, so only one default-value annotation per parameter is
	 * used.
	 */
	private Annotation getDefaultValue(Annotation[] parameterAnnotations) {
		return CollectionUtils.find(Arrays.asList(parameterAnnotations), new Predicate<Annotation>() {
			@Override
			public boolean evaluate(Annotation value) {
				return value.annotationType().isAnnotationPresent(DefaultValue.class);
			}
		});
	}

	@Override
	public String getId() {
		return getProcess().id();
	}

	@Override
	public String getTitle() {
		return getProcess().title();
	}

	@Override
	public String getAbstract() {
		return getProcess().description();
	}

	@Override
	public List<MetadataType> getMetadata() {
		return WpsProcessUtilities.getMetadata(getProcess().metadata());
	}

	private Process getProcess() {
		return process;
	}

	@Override
	public List<InputParameterDescription> getInputParameters() {
		return inputParameters;
	}

	@Override
	public List<OutputParameterDescription> getOutputParameters() {
		return outputParameters;
	}

	@Override
	public Object execute(Object[] arguments) throws OwsException {
		try {
			// Arguments must match the method's parameter count and types in order; a mismatch
			// makes invoke throw an unchecked IllegalArgumentException that is not translated
			// here.
			return processMethod.invoke(annotatedObject, arguments);
		} catch (InvocationTargetException e) {
			// An OwsException from the process is unwrapped and rethrown as is, so callers see the
			// process's own exception; any other cause is wrapped directly, without the reflection
			// wrapper.
			if (e.getCause() instanceof OwsException)
				throw (OwsException) e.getCause();
			throw new NoApplicableCodeException("Service threw exception", e.getCause());
		} catch (IllegalAccessException e) {
			throw new NoApplicableCodeException("Service not accessible", e);
		}
	}
}
