/*
 * Stores one literal type per data type, keyed by the data type the literal type reports.
 */
package net.gallanix.ogc.wps.v_1_0_0.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Map-based literal type registry, filled by WpsProcessConfigurator.
 */
public class DefaultLiteralTypeRegistry implements LiteralTypeRegistry {

  private final Map<DataType<?>, LiteralType<?>> literalTypes = new HashMap<DataType<?>, LiteralType<?>>();

  public void add(final LiteralType<?> literalType) {
    literalTypes.put(literalType.getDataType(), literalType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <S> LiteralType<S> getLiteralType(final DataType<S> dataType) {
    // The cast holds because add keys each literal type by its own data type; a data type never
    // added gives null.
    return (LiteralType<S>) literalTypes.get(dataType);
  }
}
