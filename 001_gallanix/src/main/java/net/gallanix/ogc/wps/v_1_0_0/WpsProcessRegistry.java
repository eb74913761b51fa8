package net.gallanix.ogc.wps.v_1_0_0;

import java.util.Collection;
import java.util.List;

import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.ows.v_1_1_0.CodeType;

/**
 * Lookup and registration of processes by CodeType identifier. A failing registerProcess is turned
 * into IllegalArgumentException by ProcessForClassNameAdder.
 */
public interface WpsProcessRegistry
{
  /**
   * Get all available processes from the intern process registry
   * 
   * @return the processes
   */
  Collection<WpsProcess> getProcesses();

  /**
   * Get all available process Identifiers from the intern process registry
   * 
   * @return the identifier
   */
  List<CodeType> getAllProcessIds();

  /**
   * Get the process for the identifier
   * 
   * @param identifier
   *          the process identifier
   * @return the {@link WpsProcess} object
   */
  WpsProcess getProcessByIdentifier(CodeType identifier);

  /**
   * Adds the provided process to the registry.
   */
  void registerProcess(WpsProcess wpsProcess) throws OwsException;
}
