package fonts;

import app.util.WrapperHelper;

// Typeface helper picked on API 30; kind 6 gives the family map createFromFontFamily fills.
public class FontApi30Helper extends WrapperHelper {
  public FontApi30Helper() {
    super(6);
  }
}
