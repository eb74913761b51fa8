/*
 * Sets up DWR's converter manager the way the servlet does, then turns values into one JavaScript
 * literal and turns such literals back into typed Java objects, so tests can compare converter
 * output as plain strings. The constructor must finish before outbound or inbound is called. It
 * fills a default container from a fake servlet config, applies DWR's built-in dwr.xml and then
 * the web app's dwr.xml, so the app's converters sit on top of the defaults. outbound runs DWR's
 * script writer and folds its variables back into nested literals. inbound tokenizes a literal and
 * declares each value as an inbound variable, depth first.
 */
package net.gallanix.commons.dwr.convert;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.directwebremoting.ScriptBuffer;
import org.directwebremoting.extend.ConverterManager;
import org.directwebremoting.extend.InboundContext;
import org.directwebremoting.extend.ScriptBufferUtil;
import org.directwebremoting.impl.ContainerUtil;
import org.directwebremoting.impl.DefaultContainer;
import org.directwebremoting.impl.DwrXmlConfigurator;
import org.directwebremoting.util.FakeServletConfig;
import org.directwebremoting.util.FakeServletContext;
import org.directwebremoting.util.JavascriptUtil;

/**
 * DWR's converter manager as DwrServlet sets it up: DWR's defaults, then the web app's
 * WEB-INF/dwr.xml.
 */
public class DwrXmlConverters {

  private final ConverterManager converterManager;

  /**
   * Count of inbound variables declared by this instance. It is never reset, so names run c0-e1,
   * c0-e2, ... across every inbound call on the same object.
   */
  private int declared;

  public DwrXmlConverters() throws Exception {
    final FakeServletConfig config = new FakeServletConfig("dwr", new FakeServletContext());
    final DefaultContainer container = ContainerUtil.createDefaultContainer(config);
    ContainerUtil.setupDefaultContainer(container, config);
    ContainerUtil.configureFromSystemDwrXml(container);
    // Resolved against the working directory: the module's own path first, otherwise the same file
    // reached from a sibling directory.
    final File dwrXml = new File("src/main/webapp/WEB-INF/dwr.xml").isFile() ? new File("src/main/webapp/WEB-INF/dwr.xml")
        : new File("../001_gallanix/src/main/webapp/WEB-INF/dwr.xml");
    final DwrXmlConfigurator configurator = new DwrXmlConfigurator();
    // The stream is closed before configure runs, so this relies on setInputStream reading the
    // document at once.
    try (InputStream in = new FileInputStream(dwrXml)) {
      configurator.setInputStream(in);
    }
    configurator.configure(container);
    // Looked up by the interface name after configure, so it holds the converters from both
    // dwr.xml files.
    converterManager = (ConverterManager) container.getBean(ConverterManager.class.getName());
  }

  /**
   * The value that DWR's script for the given one builds, as one JavaScript literal. The script
   * declares its arrays and objects as variables s0, s1, ..., fills them and ends with the value;
   * here each variable is written out in its place.
   */
  public String outbound(final Object value) throws Exception {
    // For a two-element array the script could read "var s0=[];s0[0]=1;s0[1]=2;s0". Traced below,
    // that gives brackets s0 to "[]" and members s0 to "1,2", and the final "s0" resolves to
    // "[1,2]".
    final String script = ScriptBufferUtil.createOutput(new ScriptBuffer().appendData(value), converterManager);
    final Map<String, String> brackets = new HashMap<String, String>();
    final Map<String, String> members = new HashMap<String, String>();
    // Each declared array or object starts with empty members, so one that never gets an
    // assignment still resolves to "[]" or "{}".
    final Matcher declaration = Pattern.compile("var (s\\d+)=(\\[\\]|\\{\\});").matcher(script);
    while (declaration.find()) {
      brackets.put(declaration.group(1), declaration.group(2));
      members.put(declaration.group(1), "");
    }
    // Matches index assignments (s0[1]=), dotted ones (s0.x=) and quoted ones (s0['x']=). Index
    // assignments carry no key, so array members keep the order in which the script assigns them.
    final Matcher assignment = Pattern.compile("(s\\d+)(?:\\[\\d+\\]|\\.(\\w+)|\\['(\\w+)'\\])=([^;]*);").matcher(script);
    while (assignment.find()) {
      final String key = assignment.group(2) != null ? assignment.group(2) : assignment.group(3);
      // The first member replaces the empty start value and each later one is joined on with a
      // comma, giving for example "localPart:...,namespaceURI:...".
      members.merge(assignment.group(1), (key == null ? "" : key + ":") + assignment.group(4), (a, b) -> a.isEmpty() ? b : a + "," + b);
    }
    // The value expression follows the last semicolon. With no semicolon, as for a plain string,
    // lastIndexOf gives -1 and the whole script is taken.
    return resolve(script.substring(script.lastIndexOf(';') + 1).trim(), brackets, members);
  }

  /**
   * Replaces each variable name with its opening bracket, its members resolved the same way, and
   * its closing bracket. The recursion stops once a member list holds no more names.
   */
  private static String resolve(final String text, final Map<String, String> brackets, final Map<String, String> members) {
    final Matcher reference = Pattern.compile("\\bs\\d+\\b").matcher(text);
    final StringBuilder resolved = new StringBuilder();
    while (reference.find()) {
      final String name = reference.group();
      // quoteReplacement is needed because the text can contain backslashes, as in "http:\/\/",
      // which appendReplacement would otherwise treat as escapes.
      reference.appendReplacement(resolved, Matcher.quoteReplacement(brackets.get(name).charAt(0)
          + resolve(members.get(name), brackets, members) + brackets.get(name).charAt(1)));
    }
    return reference.appendTail(resolved).toString();
  }

  /**
   * Reads a value, written as a literal such as outbound gives, as the given type. The value is
   * declared the way DWR's engine.js sends a call parameter: objects and arrays name their members
   * as references to further variables, and strings are URL-encoded.
   */
  public Object inbound(final Class<?> type, final String literal) throws Exception {
    final InboundContext inctx = new InboundContext();
    // The tokens are single punctuation characters, quoted strings that may hold backslash
    // escapes, and runs of anything else such as keys or numbers. For example, {a:[1.0,2.0]}
    // splits into {, a, :, [, 1.0, ,, 2.0, ], }.
    final Matcher tokens = Pattern.compile("[{}\\[\\],:]|\"(?:[^\"\\\\]|\\\\.)*\"|[^{}\\[\\],:\"]+").matcher(literal);
    // declare returns the name of the outermost variable. Its members were declared in the same
    // context before it.
    return converterManager.convertInbound(type, inctx.getInboundVariable(declare(inctx, tokens)), inctx, null);
  }

  private String declare(final InboundContext inctx, final Matcher tokens) throws Exception {
    final String name = "c0-e" + ++declared;
    // Each call takes one value from the matcher, which the recursion shares, so the matcher's
    // position carries the parse forward.
    tokens.find();
    final String token = tokens.group();
    if (token.equals("{") || token.equals("[")) {
      final boolean object = token.equals("{");
      final StringJoiner members = object ? new StringJoiner(", ", "{", "}") : new StringJoiner(",", "[", "]");
      // For an object the key token is read and the ':' after it is skipped. After each value the
      // next token is read: a comma continues the loop, and a closing bracket ends it.
      do {
        String key = "";
        if (object) {
          tokens.find();
          key = tokens.group() + ":";
          tokens.find();
        }
        // Members are written as "key:reference:c0-eN" for objects and "reference:c0-eN" for
        // arrays.
        members.add(key + "reference:" + declare(inctx, tokens));
        tokens.find();
      } while (tokens.group().equals(","));
      // Declared after its members, so a container always gets a higher number than what it holds.
      inctx.createInboundVariable(0, name, object ? "Object_Object" : "Array", members.toString());
    }
    else if (token.startsWith("\"")) {
      final String text = JavascriptUtil.unescapeJavaScript(token.substring(1, token.length() - 1));
      inctx.createInboundVariable(0, name, "string", URLEncoder.encode(text, "UTF-8"));
    }
    else {
      // Any other token, such as 1.0 or -1, is declared as a number with its text unchanged.
      inctx.createInboundVariable(0, name, "number", token);
    }
    return name;
  }
}
