package net.gallanix.ogc.wps.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.InputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.gallanix.ogc.wps.v_1_0_0.annotation.OutputParameter;
import net.gallanix.ogc.wps.v_1_0_0.annotation.ProcessMethod;

/**
 * Annotated counterpart of {@link LiteralEchoWpsProcess}: echoes the string literal it is given.
 */
@net.gallanix.ogc.wps.v_1_0_0.annotation.Process(
    id = "echoLiteral",
    title = "Echo literal process",
    description = "Description of the echo literal process",
    metadata = {
        @Metadata(
            about = "tag",
            href = "wps-demo:form") })
public class LiteralEchoAnnotatedObject {

  /**
   * Simple process which echoes the literal that was passed in.
   */
  @ProcessMethod
  @OutputParameter(
      id = "echo",
      title = "Echo output parameter",
      description = "Echo output parameter")
  public String echo(
          @InputParameter(
              id = "echo",
              title = "Echo input parameter",
              description = "Echo input parameter")
              String input) {
    return input;
  }
}
