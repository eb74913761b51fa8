/*
 * Base class for DWR converters that move GML 3.1.1 geometry objects to and from JavaScript
 * objects with two fields, "type" and "coordinates". Subclasses supply the mapping between a
 * geometry and its nested double array, the array class and the type label. Inbound, the
 * "coordinates" token is converted by the converter manager into the coordinates type and then
 * built into a geometry. Outbound, the geometry is reduced to coordinates, and both fields are
 * converted by the manager into one object. The shared GML-to-JTS converter lets subclasses read a
 * GML object as a JTS geometry before flattening it.
 */
package net.gallanix.ogc.gml.v_3_1_1.dwr;

import java.util.Map;
import java.util.TreeMap;

import net.gallanix.commons.dwr.convert.AbstractConverter;

import org.directwebremoting.dwrp.ObjectOutboundVariable;
import org.directwebremoting.dwrp.ParseUtil;
import org.directwebremoting.extend.InboundContext;
import org.directwebremoting.extend.InboundVariable;
import org.directwebremoting.extend.MarshallException;
import org.directwebremoting.extend.OutboundContext;
import org.directwebremoting.extend.OutboundVariable;
import org.jvnet.ogc.gml.v_3_1_1.jts.GML311ToJTSGeometryConverter;

public abstract class AbstractGeometryTypeConverter<G, C> extends AbstractConverter {
  /**
   * One instance per converter, used by every subclass's createCoordinates.
   */
  private GML311ToJTSGeometryConverter converter = new GML311ToJTSGeometryConverter();

  protected abstract G createGeometry(C coordinates) throws MarshallException;

  protected abstract C createCoordinates(G geometry) throws MarshallException;

  protected abstract Class<C> getCoordinatesType();

  protected abstract String getGeometryType();

  protected GML311ToJTSGeometryConverter getConverter() {
    return converter;
  }

  protected Object convertInbound(final Class paramType, final InboundVariable data, final Map<String, String> tokens, final InboundContext inctx, final String value)
      throws MarshallException {

    final String coordinatesString = tokens.get("coordinates");
    // DWR's splitInbound separates the token into its type prefix and its raw value, which become
    // the type and value of the nested inbound variable.
    final String[] split = ParseUtil.splitInbound(coordinatesString);
    final InboundVariable nested = new InboundVariable(data.getLookup(), null, split[0], split[1]);
    // Delegating to the converter manager lets DWR's own array converters build the double[]...
    // value before createGeometry runs.
    final C coordinates = (C) getConverterManager().convertInbound(getCoordinatesType(), nested, inctx, null);
    return createGeometry(coordinates);
  }

  public OutboundVariable convertOutbound(final Object data, final OutboundContext outctx) throws MarshallException {
    final G geometry = (G) data;
    final C coordinates = createCoordinates(geometry);

    // A TreeMap sorts the keys, so the output object lists "coordinates" before "type".
    final Map<String, OutboundVariable> ovs = new TreeMap<String, OutboundVariable>();
    final ObjectOutboundVariable ov = new ObjectOutboundVariable(outctx);
    // The outbound object is registered in the context under the source data before its fields are
    // converted, so the context maps this data to ov.
    outctx.put(data, ov);
    ovs.put("type", getConverterManager().convertOutbound(getGeometryType(), outctx));
    ovs.put("coordinates", getConverterManager().convertOutbound(coordinates, outctx));

    ov.init(ovs, null);
    return ov;
  }
}
