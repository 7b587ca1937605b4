package fontprovider;

import android.net.Uri;

// A font a provider offers, opened through the content resolver.
public class FontInfo {
  public final Uri uri;
  public final int weight;
  public final boolean italic;

  public FontInfo(Uri uri, int weight, boolean italic) {
    this.uri = uri;
    this.weight = weight;
    this.italic = italic;
  }
}
