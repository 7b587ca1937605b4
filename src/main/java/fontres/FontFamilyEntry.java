package fontres;

// A font family resource: the files it offers.
public class FontFamilyEntry {
  public final FontFileEntry[] entries;

  public FontFamilyEntry(FontFileEntry[] entries) {
    this.entries = entries;
  }
}
