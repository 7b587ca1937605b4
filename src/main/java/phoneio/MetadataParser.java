package phoneio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import phone.MetadataEntry;

/** Reads a metadata file of lines "REGION,countryCode", one region a line. */
public final class MetadataParser {
  // Only unchecked failures: the caller's readFile declares none and reports these.
  public static List parse(InputStream stream) {
    List<MetadataEntry> entries = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        String[] parts = line.split(",");
        if (parts.length != 2) {
          throw new IllegalArgumentException("Bad metadata line: " + line);
        }
        entries.add(new MetadataEntry(parts[0].trim(), Integer.parseInt(parts[1].trim())));
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return entries;
  }
}
