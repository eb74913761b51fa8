package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * A coordinate reference system, by the name that bounding boxes give in their crs attribute.
 */
public class CRS {

  private final String name;

  public CRS(final String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
