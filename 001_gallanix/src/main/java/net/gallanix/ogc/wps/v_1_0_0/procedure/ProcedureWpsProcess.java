/*
 * Adapts a WpsProcedure to the WpsProcess interface, handing description to
 * ProcedureWpsProcessDescriptionFactory and execution to ProcedureWpsProcessExecutor, both built
 * over the same context.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.ResponseFormType;

public class ProcedureWpsProcess implements WpsProcess {

  private final WpsProcessContext context;
  private final WpsProcedure procedure;
  /**
   * Filled on the first getProcessDescription call and returned as is on later calls.
   */
  private ProcessDescriptionType processDescription = null;

  public ProcedureWpsProcess(WpsProcessContext context, WpsProcedure procedure) {
    this.context = context;
    this.procedure = procedure;
  }

  @Override
  public ProcessDescriptionType getProcessDescription() {
    if (processDescription == null) {
      processDescription = new ProcedureWpsProcessDescriptionFactory(context).createProcessDescription(procedure);
    }
    return processDescription;
  }

  @Override
  public ExecuteResponse execute(DataInputsType dataInputs, ResponseFormType responseForm, String language) throws OwsException {
    // The language argument is not passed on, and the executor builds a fresh description rather
    // than using the cached one.
    return new ProcedureWpsProcessExecutor(context).execute(dataInputs, responseForm, procedure);
  }

}
