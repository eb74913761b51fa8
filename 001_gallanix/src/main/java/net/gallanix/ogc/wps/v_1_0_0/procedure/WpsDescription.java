/*
 * Descriptive fields of a WPS process: identifier, title, abstract and metadata entries.
 */
package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.util.List;

import net.opengis.ows.v_1_1_0.MetadataType;

public interface WpsDescription {

  public String getId();

  public String getTitle();

  public String getAbstract();

  public List<MetadataType> getMetadata();

}
