/*
 * Keeps one metadata entry per region code.
 */
package phonecache;

import java.util.HashMap;
import java.util.Map;
import phone.MetadataEntry;

/** Loaded entries by region code. */
public final class MetadataContainer {
  public final Map<String, MetadataEntry> byRegion = new HashMap<>();

  public void add(MetadataEntry entry) {
    // A later entry for an existing region replaces the earlier one.
    byRegion.put(entry.region, entry);
  }
}
