package net.gallanix.ogc.wps.v_1_0_0;

import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

/**
 * Exposes the description of a process, same getter signature as WpsProcess.
 */
public interface WpsInception
{
  /**
   * Get the {@link ProcessDescriptionType} object that describes this process.
   */
  ProcessDescriptionType getProcessDescription();
}
