package fragment;

import app.bridge.DynamicHolder;

// Owns a fragment store: kind 2 takes the default layout (added list, active map, saved bundles),
// and the fourth slot gets the retained set that removeActiveFragment updates.
public class FragmentManager {
  public final DynamicHolder store = new DynamicHolder(2);

  public FragmentManager() {
    store.fourth = new RetainedFragments();
  }
}
