package net.gallanix.commons.dwr.convert;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.directwebremoting.convert.BaseV20Converter;
import org.directwebremoting.dwrp.ParseUtil;
import org.directwebremoting.dwrp.ProtocolConstants;
import org.directwebremoting.extend.ConverterManager;
import org.directwebremoting.extend.InboundContext;
import org.directwebremoting.extend.InboundVariable;
import org.directwebremoting.extend.MarshallException;

/**
 * Base of the DWR converters that read a browser object such as {name: ..., value: ...}. The object
 * is split into its property tokens, and each property is read with the converter of its class.
 */
public abstract class AbstractConverter extends BaseV20Converter {

  private ConverterManager converterManager;

  @Override
  public void setConverterManager(final ConverterManager converterManager) {
    this.converterManager = converterManager;
  }

  public ConverterManager getConverterManager() {
    return converterManager;
  }

  /**
   * A JavaScript null gives null; anything else must be an object in braces.
   */
  public Object convertInbound(final Class paramType, final InboundVariable data, final InboundContext inctx)
      throws MarshallException {
    String value = data.getValue();
    if (ProtocolConstants.INBOUND_NULL.equals(value.trim())) {
      return null;
    }
    if (!value.startsWith(ProtocolConstants.INBOUND_MAP_START) || !value.endsWith(ProtocolConstants.INBOUND_MAP_END)) {
      throw new MarshallException(paramType, "Expected an object in braces, found [" + value + "].");
    }
    value = value.substring(1, value.length() - 1);
    return convertInbound(paramType, data, extractTokens(paramType, value), inctx, value);
  }

  /**
   * Converts the object whose properties are given as tokens: each maps a property name to its
   * "type:value" string.
   */
  protected abstract Object convertInbound(Class paramType, InboundVariable data, Map<String, String> tokens,
      InboundContext inctx, String value) throws MarshallException;

  /**
   * Reads the named property as the given class; null when the object has no such property.
   */
  protected Object getValue(final String name, final Class type, final InboundVariable data, final Map<String, String> tokens,
      final InboundContext inctx) throws MarshallException {
    final String token = tokens.get(name);
    if (token == null) {
      return null;
    }
    final String[] split = ParseUtil.splitInbound(token);
    final InboundVariable nested = new InboundVariable(data.getLookup(), null, split[0], split[1]);
    return getConverterManager().convertInbound(type, nested, inctx, null);
  }

  private Map<String, String> extractTokens(final Class paramType, final String value) throws MarshallException {
    final Map<String, String> tokens = new HashMap<String, String>();
    final StringTokenizer tokenizer = new StringTokenizer(value, ProtocolConstants.INBOUND_MAP_SEPARATOR);
    while (tokenizer.hasMoreTokens()) {
      final String token = tokenizer.nextToken();
      if (token.trim().length() == 0) {
        continue;
      }
      final int colon = token.indexOf(ProtocolConstants.INBOUND_MAP_ENTRY);
      if (colon == -1) {
        throw new MarshallException(paramType, "Missing [" + ProtocolConstants.INBOUND_MAP_ENTRY + "] in [" + token + "].");
      }
      tokens.put(token.substring(0, colon).trim(), token.substring(colon + 1).trim());
    }
    return tokens;
  }
}
