/*
 * Registers one hand-written WPS process and three annotated classes by class name, builds the WPS
 * operations over that registry once, and checks DescribeProcess and Execute against them. The
 * nested classes cover each kind of input, an array result, and a styled feature collection passed
 * in and out. NoMethodProcess exists only for the failing registration. Context, registry and
 * operations are static and shared, so the registration test has to leave exactly four processes
 * behind. The static helpers at the end assemble Execute requests from literal, complex and
 * bounding-box inputs.
 */
package net.gallanix.ogc.wps.v_1_0_0.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.DefaultWpsOperationsFactory;
import net.gallanix.ogc.wps.v_1_0_0.SimpleWpsProcessRegistry;
import net.gallanix.ogc.wps.v_1_0_0.WpsOperations;
import net.gallanix.ogc.wps.v_1_0_0.model.WpsProcessConfigurator;
import net.gallanix.ogc.wps.v_1_0_0.procedure.DefaultWpsProcessContext;
import net.gallanix.ogc.wps.v_1_0_0.sample.AnnotationProcedureWpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.sample.LiteralEchoWpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.gallanix.ogc.wpspd.v_1_0_0.ObjectFactory;
import net.gallanix.ogc.wpspd.v_1_0_0.StyledFeatureCollectionType;
import net.gallanix.ogc.wpspd.v_1_0_0.WpspdConstants;
import net.opengis.ows.v_1_1_0.BoundingBoxType;
import net.opengis.wps.v_1_0_0.ComplexDataType;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.DataType;
import net.opengis.wps.v_1_0_0.DescribeProcess;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.InputDescriptionType;
import net.opengis.wps.v_1_0_0.InputType;
import net.opengis.wps.v_1_0_0.LiteralDataType;
import net.opengis.wps.v_1_0_0.OutputDataType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.jvnet.ogc.gml.v_3_1_1.jts.JTSToGML311GeometryConverter;
import org.w3c.dom.Element;

/**
 * Annotated processes registered, described and executed through the program's own wiring.
 */
public class AnnotatedProcessTest {

  /**
   * Used both as the schema designator on the shape input and as the schema the description must
   * report for it.
   */
  private static final String POLYGON = "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd#Polygon";

  /**
   * One parameter for each kind of input. text has a default, count is the only input that is
   * neither optional nor defaulted, and every other input is optional.
   */
  @Process(id = "kinds", title = "Kinds", description = "Every kind of input", metadata = @Metadata(about = "tag", title = "Tag",
      href = "wps-demo:form"))
  public static class KindsProcess {
    @ProcessMethod
    @OutputParameter(id = "result", title = "Result", description = "The arguments")
    public String run(@InputParameter(id = "text", title = "Text", description = "Text") @DefaultString("none") String text,
        @InputParameter(id = "count", title = "Count", description = "Count") int count,
        @InputParameter(id = "ratio", title = "Ratio", description = "Ratio", optional = true) Float ratio,
        @InputParameter(id = "flag", title = "Flag", description = "Flag", optional = true) Boolean flag,
        @InputParameter(id = "day", title = "Day", description = "Day", optional = true) XMLGregorianCalendar day,
        @InputParameter(id = "shape", title = "Shape", description = "Shape", optional = true,
            dataType = @net.gallanix.ogc.wps.v_1_0_0.annotation.DataType(schemaDesignator = POLYGON)) Geometry shape,
        @InputParameter(id = "box", title = "Box", description = "Box", optional = true) BoundingBoxType box,
        @InputParameter(id = "any", title = "Any", description = "Any", optional = true) Element any) {
      // A failure inside the method itself. The test expects it to come back as NoApplicableCode
      // with no locator.
      if (count < 0) {
        throw new IllegalStateException("negative count");
      }
      // Reduces each argument to something printable: the shape's area, the box's upper corner and
      // the element's local name, or null when the input is absent. The resulting string shows
      // exactly what arrived.
      return Arrays.asList(text, count, ratio, flag, day, shape == null ? null : shape.getArea(),
          box == null ? null : box.getUpperCorner(), any == null ? null : any.getLocalName()).toString();
    }
  }

  /**
   * No inputs and an array result. Its description has no DataInputs, and executing it gives one
   * output per array element.
   */
  @Process(id = "letters", title = "Letters", description = "Returns two letters")
  public static class LettersProcess {
    @ProcessMethod
    @OutputParameter(id = "letter", title = "Letter", description = "A letter")
    public String[] run() {
      return new String[] { "a", "b" };
    }
  }

  /**
   * Returns its input unchanged, so the test can check that a styled feature collection is read
   * from its element and written back as one.
   */
  @Process(id = "styled", title = "Styled", description = "Returns its styled feature collection")
  public static class StyledProcess {
    @ProcessMethod
    @OutputParameter(id = "result", title = "Result", description = "The collection")
    public StyledFeatureCollectionType run(
        @InputParameter(id = "collection", title = "Collection", description = "Collection") StyledFeatureCollectionType collection) {
      return collection;
    }
  }

  /**
   * Carries the Process annotation but no ProcessMethod, so registering it must fail.
   */
  @Process(id = "nothing", title = "Nothing", description = "Has no process method")
  public static class NoMethodProcess {
    public String run() {
      return null;
    }
  }

  /**
   * These three fields are set once in configure and used by every test.
   */
  private static DefaultWpsProcessContext context;
  private static SimpleWpsProcessRegistry registry;
  private static WpsOperations operations;

  @BeforeClass
  public static void configure() {
    context = new DefaultWpsProcessContext();
    // The context is configured before the adder wraps any annotated object with it.
    new WpsProcessConfigurator().configure(context);
    registry = new SimpleWpsProcessRegistry();
    // Registers four processes: echo, kinds, letters and styled. The leading space on one name
    // shows that surrounding blanks do not stop registration.
    new ProcessForClassNameAdder(context, registry).addProcessesForClassNames(Arrays.asList(LiteralEchoWpsProcess.class.getName(),
        " " + KindsProcess.class.getName(), LettersProcess.class.getName(), StyledProcess.class.getName()));
    operations = new DefaultWpsOperationsFactory(null, null, Locale.ENGLISH, registry, "/wps").createWpsOperations(
        handle -> "http://localhost" + handle);
  }

  @Test
  public void registersWpsProcessesAsTheyAreAndWrapsAnnotatedObjects() {
    // A class that is already a WPS process is registered as it is, while an annotated object is
    // wrapped in AnnotationProcedureWpsProcess.
    assertTrue(registry.getProcessByIdentifier(WpsUtils.createCodeType("echo")) instanceof LiteralEchoWpsProcess);
    assertTrue(registry.getProcessByIdentifier(WpsUtils.createCodeType("kinds")) instanceof AnnotationProcedureWpsProcess);
  }

  @Test
  public void registrationFailsForUnknownInvalidOrDuplicateClasses() {
    // There are four cases: a class that doesn't exist, a class that is neither a process nor
    // annotated, an annotated class without a method, and kinds a second time under an id already
    // taken. fail(className) names any case that didn't throw.
    for (String className : Arrays.asList("net.example.Missing", String.class.getName(), NoMethodProcess.class.getName(),
        KindsProcess.class.getName())) {
      try {
        new ProcessForClassNameAdder(context, registry).addProcessesForClassNames(Arrays.asList(className));
        fail(className);
      }
      catch (IllegalArgumentException expected) {
        // expected
      }
    }
    // Still the four processes from configure, so a failed registration adds nothing.
    assertEquals(4, registry.getProcesses().size());
  }

  @Test
  public void describesEachKindOfInput() throws Exception {
    final DescribeProcess describeProcess = new DescribeProcess();
    describeProcess.getIdentifier().add(WpsUtils.createCodeType("kinds"));
    describeProcess.getIdentifier().add(WpsUtils.createCodeType("letters"));
    // Descriptions come back in the order the identifiers were requested.
    final List<ProcessDescriptionType> descriptions = operations.describeProcess(describeProcess).getProcessDescription();
    final ProcessDescriptionType kinds = descriptions.get(0);
    assertEquals("Kinds", kinds.getTitle().getValue());
    assertEquals("Every kind of input", kinds.getAbstract().getValue());
    // The annotation sets no version, and the description still reports 1.0.0.
    assertEquals("1.0.0", kinds.getProcessVersion());
    assertEquals("tag", kinds.getMetadata().get(0).getAbout());
    assertEquals("Tag", kinds.getMetadata().get(0).getTitle());
    assertEquals("wps-demo:form", kinds.getMetadata().get(0).getHref());

    final List<InputDescriptionType> inputs = kinds.getDataInputs().getInput();
    // The first five inputs are literals in parameter order, mapped String to string, int to long,
    // Float to double, Boolean to boolean and XMLGregorianCalendar to date. The reference is the
    // XML Schema namespace plus the type name. Only count has minOccurs 1, and text's default
    // makes it 0.
    final String[] types = { "string", "long", "double", "boolean", "date" };
    final int[] minOccurs = { 0, 1, 0, 0, 0 };
    for (int index = 0; index < types.length; index++) {
      assertEquals(types[index], inputs.get(index).getLiteralData().getDataType().getValue());
      assertEquals("http://www.w3.org/2001/XMLSchema#" + types[index], inputs.get(index).getLiteralData().getDataType().getReference());
      assertEquals(BigInteger.valueOf(minOccurs[index]), inputs.get(index).getMinOccurs());
    }
    // A JTS geometry becomes complex data. Its default schema comes from the dataType annotation
    // and text/xml is the supported MIME type.
    assertEquals(POLYGON, inputs.get(5).getComplexData().getDefault().getFormat().getSchema());
    assertEquals("text/xml", inputs.get(5).getComplexData().getSupported().getFormat().get(0).getMimeType());
    // BoundingBoxType becomes bounding-box data, with EPSG:4326 as the default and only supported
    // CRS.
    assertEquals("EPSG:4326", inputs.get(6).getBoundingBoxData().getDefault().getCRS());
    assertEquals(Arrays.asList("EPSG:4326"), inputs.get(6).getBoundingBoxData().getSupported().getCRS());
    // A DOM Element becomes complex data with the anyType schema.
    assertEquals("http://www.w3.org/2001/XMLSchema#anyType", inputs.get(7).getComplexData().getDefault().getFormat().getSchema());
    assertEquals("string", kinds.getProcessOutputs().getOutput().get(0).getLiteralOutput().getDataType().getValue());

    // letters has no inputs, so DataInputs is absent rather than empty.
    assertNull(descriptions.get(1).getDataInputs());
    assertEquals("string", descriptions.get(1).getProcessOutputs().getOutput().get(0).getLiteralOutput().getDataType().getValue());
  }

  @Test
  public void executesWithArgumentsBroughtToTheParameterClasses() throws Exception {
    // Corners (0,0) and (2,3). The method reports the upper corner, [2.0, 3.0].
    final BoundingBoxType box = new BoundingBoxType();
    box.getLowerCorner().addAll(Arrays.asList(0.0, 0.0));
    box.getUpperCorner().addAll(Arrays.asList(2.0, 3.0));
    final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
    documentBuilderFactory.setNamespaceAware(true);
    final Element any = documentBuilderFactory.newDocumentBuilder().newDocument().createElementNS("urn:example", "thing");
    // A 2 by 2 square, whose area of 4.0 shows up in the result.
    final Geometry square = new WKTReader().read("POLYGON((0 0, 2 0, 2 2, 0 2, 0 0))");
    // No text is given, so the default "none" is used. "7" becomes the int 7, and the shape goes
    // in as a GML element but reaches the method as a JTS geometry.
    final ExecuteResponse response = operations.execute(execute("kinds", literal("count", "7"), literal("ratio", "0.5"),
        literal("flag", "true"), literal("day", "2026-12-18"), complex("shape", new JTSToGML311GeometryConverter().createElement(square)),
        bbox("box", box), complex("any", any)));
    assertEquals("[none, 7, 0.5, true, 2026-12-18, 4.0, [2.0, 3.0], thing]", literalOutputs(response).get(0));

    // Only the required inputs are given, so every optional one arrives as null. A given text
    // replaces the default.
    assertEquals("[text, 1, null, null, null, null, null, null]", literalOutputs(operations.execute(execute("kinds",
        literal("text", "text"), literal("count", "1")))).get(0));
  }

  @Test
  public void executionFailuresAnswerOwsExceptions() throws Exception {
    // A missing count gives MissingParameterValue, and "many" can't be converted, so it gives
    // InvalidParameterValue, both located at count. "-1" converts fine, but the method throws, so
    // the error carries NoApplicableCode and no locator.
    assertExecuteFails(execute("kinds", literal("text", "x")), "MissingParameterValue", "count");
    assertExecuteFails(execute("kinds", literal("count", "many")), "InvalidParameterValue", "count");
    assertExecuteFails(execute("kinds", literal("count", "-1")), "NoApplicableCode", null);
  }

  @Test
  public void anArrayResultGivesOneOutputPerElement() throws Exception {
    // No inputs at all, and the helper still sends an empty DataInputs.
    final ExecuteResponse response = operations.execute(execute("letters"));
    assertEquals(Arrays.asList("a", "b"), literalOutputs(response));
    // Every element's output reuses the same identifier, letter.
    assertEquals("letter", response.getProcessOutputs().getOutput().get(1).getIdentifier().getValue());
  }

  @Test
  public void aStyledFeatureCollectionIsReadAndWrittenAsItsElement() throws Exception {
    // Only the title is set, which is enough to recognise the collection once it comes back.
    final StyledFeatureCollectionType collection = new StyledFeatureCollectionType();
    collection.setPresentationDirectiveTitle(WpsUtils.createLanguageStringType("Roads"));
    final ExecuteResponse response = operations.execute(execute("styled", complex("collection",
        new ObjectFactory().createStyledFeatureCollection(collection))));
    // The first item of the complex content is the element written for the result.
    final JAXBElement<?> result = (JAXBElement<?>) response.getProcessOutputs().getOutput().get(0).getData().getComplexData()
        .getContent().get(0);
    assertEquals(new QName(WpspdConstants.NAMESPACE_URI, "StyledFeatureCollection"), result.getName());
    assertEquals("Roads", ((StyledFeatureCollectionType) result.getValue()).getPresentationDirectiveTitle().getValue());
  }

  /**
   * Expects an OwsException and checks the code and locator of its first exception. A null locator
   * must stay null.
   */
  private static void assertExecuteFails(final Execute execute, final String code, final String locator) throws Exception {
    try {
      operations.execute(execute);
      fail();
    }
    catch (OwsException owsex) {
      assertEquals(code, owsex.getExceptionReport().getException().get(0).getExceptionCode());
      assertEquals(locator, owsex.getExceptionReport().getException().get(0).getLocator());
    }
  }

  /**
   * Takes the literal value of each output, in output order.
   */
  private static List<String> literalOutputs(final ExecuteResponse response) {
    return response.getProcessOutputs().getOutput().stream().map(OutputDataType::getData).map(DataType::getLiteralData)
        .map(LiteralDataType::getValue).toList();
  }

  /**
   * DataInputs is always set, even with no inputs, which letters relies on.
   */
  public static Execute execute(final String identifier, final InputType... inputs) {
    final Execute execute = new Execute();
    execute.setIdentifier(WpsUtils.createCodeType(identifier));
    execute.setDataInputs(new DataInputsType());
    execute.getDataInputs().getInput().addAll(Arrays.asList(inputs));
    return execute;
  }

  /**
   * The value is sent as text, and conversion to the parameter's class happens during execution.
   */
  public static InputType literal(final String identifier, final String value) {
    final DataType data = new DataType();
    data.setLiteralData(new LiteralDataType());
    data.getLiteralData().setValue(value);
    return input(identifier, data);
  }

  /**
   * The content is added as given, such as a JAXBElement or a DOM Element.
   */
  public static InputType complex(final String identifier, final Object content) {
    final DataType data = new DataType();
    data.setComplexData(new ComplexDataType());
    data.getComplexData().getContent().add(content);
    return input(identifier, data);
  }

  /**
   * The box itself becomes the bounding-box data.
   */
  private static InputType bbox(final String identifier, final BoundingBoxType box) {
    final DataType data = new DataType();
    data.setBoundingBoxData(box);
    return input(identifier, data);
  }

  /**
   * Shared by the three kinds of input: puts the identifier and the data on one input.
   */
  private static InputType input(final String identifier, final DataType data) {
    final InputType input = new InputType();
    input.setIdentifier(WpsUtils.createCodeType(identifier));
    input.setData(data);
    return input;
  }
}
