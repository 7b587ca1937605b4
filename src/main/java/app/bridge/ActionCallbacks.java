package app.bridge;

import android.view.MenuItem;

import menu.MenuModel;

// The support action mode's callback; the holder answers it by calling the platform callback.
public interface ActionCallbacks {
  boolean onActionItemClicked(CompatActionMode mode, MenuItem item);

  boolean onCreateActionMode(CompatActionMode mode, MenuModel menu);

  boolean onPrepareActionMode(CompatActionMode mode, MenuModel menu);

  void onDestroyActionMode(CompatActionMode mode);
}
