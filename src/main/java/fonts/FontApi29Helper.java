package fonts;

import app.util.WrapperHelper;

// Typeface helper picked on API 29; kind 6 gives the family map createFromFontFamily fills.
public class FontApi29Helper extends WrapperHelper {
  public FontApi29Helper() {
    super(6);
  }
}
