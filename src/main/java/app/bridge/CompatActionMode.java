package app.bridge;

import android.view.MenuInflater;
import android.view.View;

import menu.MenuModel;

// The support action mode that the action bar hands in; ActionModeWrapper shows it as a platform one.
public abstract class CompatActionMode {
  public Object tag;

  public abstract void setTitle(CharSequence title);
  public abstract void setTitle(int resId);
  public abstract CharSequence getTitle();
  public abstract void setSubtitle(CharSequence subtitle);
  public abstract void setSubtitle(int resId);
  public abstract CharSequence getSubtitle();
  public abstract void setCustomView(View view);
  public abstract View getCustomView();
  public abstract MenuModel getMenu();
  public abstract MenuInflater getMenuInflater();
  public abstract void invalidate();
  public abstract void finish();
}
