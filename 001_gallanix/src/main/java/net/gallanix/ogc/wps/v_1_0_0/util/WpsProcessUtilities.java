package net.gallanix.ogc.wps.v_1_0_0.util;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.ogc.wps.v_1_0_0.annotation.Metadata;
import net.opengis.ows.v_1_1_0.MetadataType;

import org.apache.commons.collections15.Predicate;

/**
 * Static helpers for building processes from annotations.
 */
public class WpsProcessUtilities {

  private WpsProcessUtilities() {
    // all methods are static
  }

  /**
   * One OWS metadata entry per annotation, in order. Empty about, title or href values are left
   * out.
   */
  public static List<MetadataType> getMetadata(final Metadata[] metadataAnnotations) {
    final List<MetadataType> metadata = new ArrayList<MetadataType>(metadataAnnotations.length);
    for (final Metadata metadataAnnotation : metadataAnnotations) {
      final MetadataType metadataType = new MetadataType();
      if (metadataAnnotation.about().length() > 0) {
        metadataType.setAbout(metadataAnnotation.about());
      }
      if (metadataAnnotation.title().length() > 0) {
        metadataType.setTitle(metadataAnnotation.title());
      }
      if (metadataAnnotation.href().length() > 0) {
        metadataType.setHref(metadataAnnotation.href());
      }
      metadata.add(metadataType);
    }
    return metadata;
  }

  /**
   * Returns the only item that the predicate accepts. When none or more than one is accepted, the
   * given exception is thrown.
   */
  public static <T> T getSingleRequired(final T[] items, final Predicate<T> predicate, final RuntimeException exception) {
    T found = null;
    for (final T item : items) {
      if (predicate.evaluate(item)) {
        if (found != null) {
          throw exception;
        }
        found = item;
      }
    }
    if (found == null) {
      throw exception;
    }
    return found;
  }
}
