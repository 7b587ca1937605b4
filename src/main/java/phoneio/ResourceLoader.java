package phoneio;

import java.io.InputStream;

/** Opens metadata files from the class path. */
public class ResourceLoader {
  public InputStream open(String path) {
    InputStream stream = ResourceLoader.class.getResourceAsStream(path);
    // Unchecked, so the caller's readFile reports it as a failed read.
    if (stream == null) {
      throw new IllegalArgumentException("No resource " + path);
    }
    return stream;
  }
}
