/*
 * Exposes, as an annotated process, a method that returns the process description of a wrapped
 * annotation-driven process, with the caller's string set as the default of that description's
 * first input. The wrapped process is built once in the constructor from the given context and
 * reused on every call.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.annotation.AnnotationWpsProcedure;
import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;
import net.gallanix.ogc.wps.v_1_0_0.procedure.ProcedureWpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcessContext;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
      id = "WPSProcessDescription",
      title = "WPSProcessDescription Demo",
      description = "WPS Process which responds with another WPS Procress Description",
      metadata = {
          @Metadata(
              about = "shortcut icon",
              href = "http://www.vendor.example/fileadmin/template/html/favicon.ico"),
          @Metadata(
              about = "tag",
              href = "wps-demo:form"),
          @Metadata(
              about = "tag",
              href = "wps-demo:toolbar") })
public class LiteralLiteralEchoAnnotatedObject {
  private final WpsProcess process;

  public LiteralLiteralEchoAnnotatedObject(WpsProcessContext context) {
      // Wraps a new LiteralEchoAnnotatedObject in an annotation procedure and a procedure-backed
      // process; built once per instance.
      this.process = new ProcedureWpsProcess(context, new AnnotationWpsProcedure(new LiteralEchoAnnotatedObject()));
  }

  /**
   * Simple process which responds with another WPS description. 
   * In fact this description will still be produced by the the annotation WPS process.
   */
  @ProcessMethod
  @OutputParameter(
      id = "WPSProcessDescription",
      title = "WPSProcessDescription Demo",
      description = "WPS Procress which allways responds with another WPS Procress Description")
  public ProcessDescriptionType echo(
      @InputParameter(
          id = "echo",
          title = "Echo input parameter",
          description = "Description of the echo input parameter")
          String input) {
      // The default is set on the object returned by copyTo(null) rather than on the description
      // the wrapped process hands out.
      ProcessDescriptionType pd =(ProcessDescriptionType) this.process.getProcessDescription().copyTo(null);
      // Expects the description to list at least one input, the first being literal; otherwise
      // get(0) or the getLiteralData() chain throws. A null input sets a null default.
      pd.getDataInputs().getInput().get(0).getLiteralData().setDefaultValue(input);
      return pd;
  }
}
