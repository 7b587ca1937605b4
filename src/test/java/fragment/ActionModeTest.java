/*
 * Tests that a DynamicHolder passes support action mode callbacks on to a framework
 * ActionMode.Callback by wrapping the support objects. The mode is wrapped in ActionModeWrapper,
 * the menu in MenuWrapper and items in MenuItemWrapper. Dynamic proxies implement MenuEntry and
 * MenuModel and log each call into calls. The callback stores every object it receives in seen, so
 * identity and reuse of wrappers can be asserted afterwards.
 */
package fragment;

import static org.junit.Assert.*;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import app.bridge.ActionModeWrapper;
import app.bridge.CompatActionMode;
import app.bridge.DynamicHolder;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import menu.MenuItemWrapper;
import menu.MenuModel;
import menu.MenuWrapper;
import menusupport.MenuEntry;
import org.junit.Test;

public class ActionModeTest {
  List<String> calls = new ArrayList<>();
  List<Object> seen = new ArrayList<>();
  MenuEntry entry = proxy(MenuEntry.class);
  MenuModel model = proxy(MenuModel.class);

  // Logs each call; items come back as entry, titles as "item".
  <T> T proxy(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> {
      // equals is answered by identity, so equality checks work and are not logged.
      if (m.getName().equals("equals")) return p == a[0];
      calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
      // Every other method returns entry unless its return type is CharSequence, so add and
      // findItem both give back the same entry.
      return m.getReturnType() == CharSequence.class ? "item" : entry;
    }));
  }

  static class Mode extends CompatActionMode {
    /**
     * Keeps only the title, so the test can see that the wrapper forwarded setTitle.
     */
    CharSequence title;
    public void setTitle(CharSequence t) { title = t; }
    public void setTitle(int r) {}
    public CharSequence getTitle() { return title; }
    public void setSubtitle(CharSequence s) {}
    public void setSubtitle(int r) {}
    public CharSequence getSubtitle() { return null; }
    public void setCustomView(View v) {}
    public View getCustomView() { return null; }
    public MenuModel getMenu() { return null; }
    public MenuInflater getMenuInflater() { return null; }
    public void invalidate() {}
    public void finish() {}
  }

  ActionMode.Callback callback = new ActionMode.Callback() {
    public boolean onCreateActionMode(ActionMode m, Menu menu) {
      m.setTitle("T");
      // Returns true because addAll changes the list. seen gets the mode, the menu, and the items
      // from add and findItem.
      return seen.addAll(List.of(m, menu, menu.add("x"), menu.findItem(1)));
    }
    public boolean onPrepareActionMode(ActionMode m, Menu menu) {
      // The negation makes this return false, which shows the holder passes the callback's answer
      // through.
      return !seen.addAll(List.of(m, menu));
    }
    public boolean onActionItemClicked(ActionMode m, MenuItem item) {
      return seen.addAll(List.of(item, item.getTitle()));
    }
    public void onDestroyActionMode(ActionMode m) {
      seen.add(m);
    }
  };

  @Test
  public void callbackWorksThroughWrappersOnTheSupportObjects() {
    DynamicHolder holder = new DynamicHolder(null, callback);
    Mode mode = new Mode();
    assertTrue(holder.onCreateActionMode(mode, model));
    assertFalse(holder.onPrepareActionMode(mode, model));
    assertTrue(holder.onActionItemClicked(mode, entry));
    holder.onDestroyActionMode(mode);
    holder.onDestroyActionMode(new Mode());

    // seen holds, in order: mode, menu and two items from create; mode and menu from prepare; item
    // and title from the click; and one mode from each destroy.
    ActionModeWrapper wrapper = (ActionModeWrapper) seen.get(0);
    assertSame(mode, wrapper.wrappedMode);
    assertEquals("T", mode.title);
    assertSame(model, ((MenuWrapper) seen.get(1)).menu);
    assertSame(entry, ((MenuItemWrapper) seen.get(2)).entry);
    // add and findItem return the same entry, and the holder hands back the same wrapper for it.
    assertSame(seen.get(2), seen.get(3));
    assertSame(wrapper, seen.get(4));
    assertSame(seen.get(1), seen.get(5));
    assertSame(entry, ((MenuItemWrapper) seen.get(6)).entry);
    assertEquals("item", seen.get(7));
    assertSame(wrapper, seen.get(8));
    // A different mode gets a new wrapper, so the holder does not reuse one wrapper across modes.
    assertNotSame(wrapper, seen.get(9));
    // Only the callback's calls reach the proxies, so wrapping calls no logged method on them.
    assertEquals("[add[x], findItem[1], getTitle]", calls.toString());
  }
}
