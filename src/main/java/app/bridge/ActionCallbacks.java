package app.bridge;

import android.view.MenuItem;

import menu.MenuModel;

// The support action mode's callback; the holder answers it by calling the platform callback.
public interface ActionCallbacks {
  boolean onActionItemClicked2(CompatActionMode mode, MenuItem item);

  boolean onCreateActionMode2(CompatActionMode mode, MenuModel menu);

  boolean onPrepareActionMode2(CompatActionMode mode, MenuModel menu);

  void onDestroyActionMode2(CompatActionMode mode);
}
