/*
 * A procedure offered as a WPS process: declared inputs and outputs, plus a call taking converted
 * arguments.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.util.List;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;

public interface WpsProcedure extends WpsDescription {

  public List<InputParameterDescription> getInputParameters();

  public List<OutputParameterDescription> getOutputParameters();

  public Object execute(Object[] arguments) throws OwsException;

}
