package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.Collections;
import java.util.List;

/**
 * Offers WGS 84 (EPSG:4326) as the default and only supported CRS.
 */
public class DefaultCRSRegistry implements CRSRegistry {

  private final CRS defaultCRS = new CRS("EPSG:4326");

  @Override
  public CRS getDefaultCRS() {
    return defaultCRS;
  }

  @Override
  public List<CRS> getSupportedCRSs() {
    return Collections.singletonList(defaultCRS);
  }
}
