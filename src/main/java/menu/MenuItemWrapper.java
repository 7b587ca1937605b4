/*
 * Adapts a support menu entry to the platform MenuItem interface by forwarding every call to that
 * entry, which keeps all item state; the wrapper itself stores only the entry and a context.
 * Getters return the entry's values as they are. MenuWrapper creates one wrapper per entry and
 * caches it, so identity comparisons on the items it hands out hold.
 */
package menu;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import menusupport.MenuEntry;

// Shows a support menu item as a platform MenuItem. Setters return this wrapper, not the entry, so
// chained calls stay on the wrapper.
public class MenuItemWrapper implements MenuItem {
  public final Context context;
  /**
   * The single target of every call; since state lives here, two wrappers of the same entry always
   * report the same values.
   */
  public final MenuEntry entry;

  /**
   * Neither argument is checked; a null entry fails only at the first forwarded call, with
   * NullPointerException.
   */
  public MenuItemWrapper(Context context, MenuEntry entry) {
    this.context = context;
    this.entry = entry;
  }

  /**
   * Id, group and order come straight from the entry, so a wrapper's id can be given to
   * MenuWrapper.findItem or removeItem, which forward ids unchanged.
   */
  @Override public int getItemId() { return entry.getItemId(); }
  @Override public int getGroupId() { return entry.getGroupId(); }
  @Override public int getOrder() { return entry.getOrder(); }
  @Override public MenuItem setTitle(CharSequence title) { entry.setTitle(title); return this; }
  /**
   * The resource id is forwarded as is; the entry resolves it, so getTitle returns whatever the
   * entry produced.
   */
  @Override public MenuItem setTitle(int title) { entry.setTitle(title); return this; }
  @Override public CharSequence getTitle() { return entry.getTitle(); }
  @Override public MenuItem setTitleCondensed(CharSequence title) { entry.setTitleCondensed(title); return this; }
  @Override public CharSequence getTitleCondensed() { return entry.getTitleCondensed(); }
  @Override public MenuItem setIcon(Drawable icon) { entry.setIcon(icon); return this; }
  @Override public MenuItem setIcon(int iconRes) { entry.setIcon(iconRes); return this; }
  @Override public Drawable getIcon() { return entry.getIcon(); }
  /**
   * Tint list, tint mode and blend mode are all stored on the entry; the wrapper does not apply
   * them to the icon itself.
   */
  @Override public MenuItem setIconTintList(ColorStateList tint) { entry.setIconTintList(tint); return this; }
  @Override public ColorStateList getIconTintList() { return entry.getIconTintList(); }
  @Override public MenuItem setIconTintMode(PorterDuff.Mode mode) { entry.setIconTintMode(mode); return this; }
  @Override public PorterDuff.Mode getIconTintMode() { return entry.getIconTintMode(); }
  @Override public MenuItem setIconTintBlendMode(BlendMode mode) { entry.setIconTintBlendMode(mode); return this; }
  @Override public BlendMode getIconTintBlendMode() { return entry.getIconTintBlendMode(); }
  @Override public MenuItem setIntent(Intent intent) { entry.setIntent(intent); return this; }
  @Override public Intent getIntent() { return entry.getIntent(); }
  /**
   * Both shortcut characters go in one call; the four-argument form also forwards a modifier mask
   * for each.
   */
  @Override public MenuItem setShortcut(char numeric, char alpha) { entry.setShortcut(numeric, alpha); return this; }
  @Override public MenuItem setShortcut(char numeric, char alpha, int numericMods, int alphaMods) { entry.setShortcut(numeric, alpha, numericMods, alphaMods); return this; }
  @Override public MenuItem setNumericShortcut(char numeric) { entry.setNumericShortcut(numeric); return this; }
  @Override public MenuItem setNumericShortcut(char numeric, int mods) { entry.setNumericShortcut(numeric, mods); return this; }
  @Override public char getNumericShortcut() { return entry.getNumericShortcut(); }
  @Override public int getNumericModifiers() { return entry.getNumericModifiers(); }
  @Override public MenuItem setAlphabeticShortcut(char alpha) { entry.setAlphabeticShortcut(alpha); return this; }
  @Override public MenuItem setAlphabeticShortcut(char alpha, int mods) { entry.setAlphabeticShortcut(alpha, mods); return this; }
  @Override public char getAlphabeticShortcut() { return entry.getAlphabeticShortcut(); }
  @Override public int getAlphabeticModifiers() { return entry.getAlphabeticModifiers(); }
  /**
   * Only the checked flag is forwarded; the wrapper does not also set checkable, so how an
   * uncheckable item treats this is up to the entry.
   */
  @Override public MenuItem setCheckable(boolean checkable) { entry.setCheckable(checkable); return this; }
  @Override public boolean isCheckable() { return entry.isCheckable(); }
  @Override public MenuItem setChecked(boolean checked) { entry.setChecked(checked); return this; }
  @Override public boolean isChecked() { return entry.isChecked(); }
  @Override public MenuItem setVisible(boolean visible) { entry.setVisible(visible); return this; }
  @Override public boolean isVisible() { return entry.isVisible(); }
  @Override public MenuItem setEnabled(boolean enabled) { entry.setEnabled(enabled); return this; }
  @Override public boolean isEnabled() { return entry.isEnabled(); }
  @Override public boolean hasSubMenu() { return entry.hasSubMenu(); }
  /**
   * The submenu is returned unwrapped, unlike items from MenuWrapper, so the one-wrapper-per-item
   * identity does not carry over to its items.
   */
  @Override public SubMenu getSubMenu() { return entry.getSubMenu(); }
  /**
   * The listener is registered on the entry, so the item it later receives is whatever the entry
   * passes, not necessarily this wrapper.
   */
  @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { entry.setOnMenuItemClickListener(listener); return this; }
  @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return entry.getMenuInfo(); }
  /**
   * Declared void by MenuItem, so unlike setShowAsActionFlags it cannot return the wrapper for
   * chaining.
   */
  @Override public void setShowAsAction(int actionEnum) { entry.setShowAsAction(actionEnum); }
  @Override public MenuItem setShowAsActionFlags(int actionEnum) { entry.setShowAsActionFlags(actionEnum); return this; }
  @Override public MenuItem setActionView(View view) { entry.setActionView(view); return this; }
  @Override public MenuItem setActionView(int resId) { entry.setActionView(resId); return this; }
  @Override public View getActionView() { return entry.getActionView(); }
  @Override public MenuItem setActionProvider(ActionProvider provider) { entry.setActionProvider(provider); return this; }
  @Override public ActionProvider getActionProvider() { return entry.getActionProvider(); }
  /**
   * Expand and collapse return the entry's boolean unchanged, so the caller learns whether the
   * entry acted.
   */
  @Override public boolean expandActionView() { return entry.expandActionView(); }
  @Override public boolean collapseActionView() { return entry.collapseActionView(); }
  @Override public boolean isActionViewExpanded() { return entry.isActionViewExpanded(); }
  @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { entry.setOnActionExpandListener(listener); return this; }
  /**
   * Content description and tooltip text pass straight through; the wrapper keeps no copy of
   * either.
   */
  @Override public MenuItem setContentDescription(CharSequence description) { entry.setContentDescription(description); return this; }
  @Override public CharSequence getContentDescription() { return entry.getContentDescription(); }
  @Override public MenuItem setTooltipText(CharSequence text) { entry.setTooltipText(text); return this; }
  @Override public CharSequence getTooltipText() { return entry.getTooltipText(); }
  /**
   * Both answers are the entry's; the wrapper adds no logic of its own for placing the item.
   */
  @Override public boolean requiresActionButton() { return entry.requiresActionButton(); }
  @Override public boolean requiresOverflow() { return entry.requiresOverflow(); }
}
