package net.gallanix.ogc.wps.v_1_0_0.model;

import javax.xml.namespace.QName;

/**
 * A schema by its location, target namespace and preferred prefix. Names of its elements are built
 * from it: designators as location#localName, QNames in its namespace.
 */
public class SchemaReference {

  private final String location;
  private final String namespaceUri;
  private final String prefix;

  public SchemaReference(final String location, final String namespaceUri, final String prefix) {
    this.location = location;
    this.namespaceUri = namespaceUri;
    this.prefix = prefix;
  }

  public String elementDesignator(final String localName) {
    return location + '#' + localName;
  }

  public QName qname(final String localName) {
    return new QName(namespaceUri, localName, prefix);
  }

  public <T> DataType<T> complexDataType(final String localName, final Class<T> targetClass) {
    return new DataType<T>(elementDesignator(localName), targetClass, DataTypeType.COMPLEX);
  }
}
