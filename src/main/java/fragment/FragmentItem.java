package fragment;

import java.util.UUID;

// A fragment as its store sees it: a unique who, its added and retained flags, and its own child store.
public class FragmentItem {
  public String who = UUID.randomUUID().toString();
  public boolean added;
  public boolean retained;
  public final FragmentManager childManager = new FragmentManager();

  @Override
  public String toString() {
    return "FragmentItem{" + who + "}";
  }
}
