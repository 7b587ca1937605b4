package menu;

import android.view.Menu;

// The support menu the caller hands in; its items are menusupport.MenuEntry.
public interface MenuModel extends Menu {
}
