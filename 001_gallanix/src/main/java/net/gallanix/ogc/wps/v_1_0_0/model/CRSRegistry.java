package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.List;

/**
 * The coordinate reference systems that bounding box data is offered in.
 */
public interface CRSRegistry {

  CRS getDefaultCRS();

  List<CRS> getSupportedCRSs();
}
