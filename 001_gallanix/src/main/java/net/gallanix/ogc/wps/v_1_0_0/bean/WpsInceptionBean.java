package net.gallanix.ogc.wps.v_1_0_0.bean;

import net.gallanix.ogc.wps.v_1_0_0.WpsInception;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;

/**
 * Holds the description of the process that a client starts with. One bean lives in each HTTP
 * session under {@link #DEFAULT_BEAN_NAME}, and DWR offers it to scripts under the same name.
 */
public class WpsInceptionBean implements WpsInception {

  public static final String DEFAULT_BEAN_NAME = "WpsInception";

  private ProcessDescriptionType processDescription;

  @Override
  public ProcessDescriptionType getProcessDescription() {
    return processDescription;
  }

  public void setProcessDescription(ProcessDescriptionType processDescription) {
    this.processDescription = processDescription;
  }
}
