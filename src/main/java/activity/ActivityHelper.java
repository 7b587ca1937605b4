package activity;

import fontprovider.FontInfo;
import typeface.StyleAccessor;

// Kind 4 reads the style of provider fonts; other kinds wrap a connection-failed listener in `delegate`.
public class ActivityHelper implements StyleAccessor {
  public final Object delegate;
  public final int kind;

  public ActivityHelper(Object delegate, int kind) {
    this.delegate = delegate;
    this.kind = kind;
  }

  @Override
  public int getWeight(Object candidate) {
    return ((FontInfo) candidate).weight;
  }

  @Override
  public boolean isItalic(Object candidate) {
    return ((FontInfo) candidate).italic;
  }
}
