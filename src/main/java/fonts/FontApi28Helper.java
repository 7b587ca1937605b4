package fonts;

import app.util.WrapperHelper;

// Typeface helper picked on API 28 and older; kind 6 gives the family map createFromFontFamily fills.
public class FontApi28Helper extends WrapperHelper {
  public FontApi28Helper() {
    super(6);
  }
}
