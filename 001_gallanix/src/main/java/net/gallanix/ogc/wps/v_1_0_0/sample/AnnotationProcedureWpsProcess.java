package net.gallanix.ogc.wps.v_1_0_0.sample;

import net.gallanix.ogc.wps.v_1_0_0.annotation.AnnotationWpsProcedure;
import net.gallanix.ogc.wps.v_1_0_0.procedure.ProcedureWpsProcess;
import net.gallanix.ogc.wps.v_1_0_0.procedure.WpsProcessContext;

/**
 * The WPS process of an object annotated with {@link net.gallanix.ogc.wps.v_1_0_0.annotation.Process}.
 * The annotations are read here, so an invalid class fails on construction.
 */
public class AnnotationProcedureWpsProcess extends ProcedureWpsProcess {

  public AnnotationProcedureWpsProcess(WpsProcessContext context, Object annotatedObject) {
    super(context, new AnnotationWpsProcedure(annotatedObject));
  }
}
