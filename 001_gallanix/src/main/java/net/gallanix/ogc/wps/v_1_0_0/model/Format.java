package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.List;

/**
 * A format of complex data: writes values of its data type as the content of a wps:ComplexData and
 * reads them back from it.
 */
public interface Format<S> {

  DataType<S> getDataType();

  FormatId getFormatId();

  List<Object> marshal(S value);

  S unmarshal(List<Object> content);
}
