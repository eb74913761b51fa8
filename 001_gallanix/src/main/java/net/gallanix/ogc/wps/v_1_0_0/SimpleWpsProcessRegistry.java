/*
 * Keeps registered processes in a map keyed by the identifier in each process description.
 * Registering a second process whose identifier is equal by CodeType.equals throws an OWS
 * exception. Listings return new lists of the current contents.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.gallanix.ogc.ows.v_1_1_0.NoApplicableCodeException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.opengis.ows.v_1_1_0.CodeType;

import org.apache.commons.collections15.map.ListOrderedMap;

public class SimpleWpsProcessRegistry implements WpsProcessRegistry {
  /**
   * ListOrderedMap keeps insertion order, so getProcesses and getAllProcessIds list processes in
   * the order they were registered.
   */
  private final Map<CodeType, WpsProcess> registry = new ListOrderedMap<CodeType, WpsProcess>();

  @Override
  public void registerProcess(final WpsProcess process) throws OwsException {
    final CodeType identifier = process.getProcessDescription().getIdentifier();
    if (registry.containsKey(identifier)) {
      throw new NoApplicableCodeException("The provided identifier " + identifier
          + " already exists in the registry");
    }
    registry.put(identifier, process);
  }

  @Override
  public WpsProcess getProcessByIdentifier(final CodeType identifier) {
    // Returns null for an unknown identifier; the services turn that into an invalid-parameter
    // error.
    return registry.get(identifier);
  }

  @Override
  public Collection<WpsProcess> getProcesses() {
    return new ArrayList<WpsProcess>(registry.values());
  }

  @Override
  public List<CodeType> getAllProcessIds() {
    return new ArrayList<CodeType>(registry.keySet());
  }
}
