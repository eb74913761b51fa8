package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * What identifies a complex data format in WPS: MIME type, encoding and schema.
 */
public class FormatId {

  private final String mimeType;
  private final String encoding;
  private final String schemaDesignator;

  public FormatId(final String mimeType, final String encoding, final String schemaDesignator) {
    this.mimeType = mimeType;
    this.encoding = encoding;
    this.schemaDesignator = schemaDesignator;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getEncoding() {
    return encoding;
  }

  public String getSchemaDesignator() {
    return schemaDesignator;
  }
}
