package registry;

import app.bridge.DynamicHolder;
import java.util.HashMap;
import java.util.Map;

/**
 * The four registries of a kind-11 holder as they stand when taken. The maps are copies, so later
 * registrations in the holder do not show here.
 */
public final class RegistrySnapshot {
  public final Map serializers;
  public final Map keyParsers;
  public final Map keySerializers;
  public final Map parsers;

  public RegistrySnapshot(DynamicHolder registry) {
    this.serializers = new HashMap((Map) registry.first);
    this.keyParsers = new HashMap((Map) registry.second);
    this.keySerializers = new HashMap((Map) registry.third);
    this.parsers = new HashMap((Map) registry.fourth);
  }
}
