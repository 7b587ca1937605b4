package typeface;

// Reads weight and italic off a font candidate, so one scoring serves several candidate types.
public interface StyleAccessor {
  int getWeight(Object candidate);

  boolean isItalic(Object candidate);
}
