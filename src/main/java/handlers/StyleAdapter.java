/*
 * Reads the weight and italic flag straight from each candidate. Every candidate must be a
 * FontFileEntry, or the cast throws ClassCastException.
 */
package handlers;

import app.util.WrapperHelper;
import fontres.FontFileEntry;
import typeface.StyleAccessor;

// Reads the style of a font family resource's files.
public class StyleAdapter implements StyleAccessor {
  public final WrapperHelper helper;
  public final int kind;

  public StyleAdapter(WrapperHelper helper, int kind) {
    this.helper = helper;
    this.kind = kind;
  }

  @Override
  public int getWeight(Object candidate) {
    return ((FontFileEntry) candidate).weight;
  }

  @Override
  public boolean isItalic(Object candidate) {
    return ((FontFileEntry) candidate).italic;
  }
}
