/*
 * Lets platform code drive a support action mode through the ActionMode API. The wrapper keeps no
 * state of its own beyond the context used for menus, so tag, title, subtitle and custom view all
 * live in the wrapped mode.
 */
package app.bridge;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import menu.MenuWrapper;

// Shows a support action mode to a platform ActionMode.Callback; every call goes to wrappedMode.
public class ActionModeWrapper extends ActionMode {
  /**
   * Handed to every MenuWrapper that getMenu builds.
   */
  public final Context context;
  public final CompatActionMode wrappedMode;

  public ActionModeWrapper(Context context, CompatActionMode mode) {
    this.context = context;
    this.wrappedMode = mode;
  }

  /**
   * The tag is the wrapped mode's public field, so this wrapper and the support mode see one
   * shared tag.
   */
  @Override public Object getTag() { return wrappedMode.tag; }
  @Override public void setTag(Object tag) { wrappedMode.tag = tag; }
  @Override public void setTitle(CharSequence title) { wrappedMode.setTitle(title); }
  @Override public void setTitle(int resId) { wrappedMode.setTitle(resId); }
  @Override public CharSequence getTitle() { return wrappedMode.getTitle(); }
  @Override public void setSubtitle(CharSequence subtitle) { wrappedMode.setSubtitle(subtitle); }
  @Override public void setSubtitle(int resId) { wrappedMode.setSubtitle(resId); }
  @Override public CharSequence getSubtitle() { return wrappedMode.getSubtitle(); }
  @Override public void setCustomView(View view) { wrappedMode.setCustomView(view); }
  @Override public View getCustomView() { return wrappedMode.getCustomView(); }
  /**
   * Builds a new MenuWrapper on each call around the support menu, so two calls return two
   * distinct Menu objects over the same model.
   */
  @Override public Menu getMenu() { return new MenuWrapper(context, wrappedMode.getMenu()); }
  @Override public MenuInflater getMenuInflater() { return wrappedMode.getMenuInflater(); }
  @Override public void invalidate() { wrappedMode.invalidate(); }
  @Override public void finish() { wrappedMode.finish(); }
}
