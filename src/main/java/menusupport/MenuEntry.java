package menusupport;

import android.view.MenuItem;

// A support menu item, as a MenuModel hands it out.
public interface MenuEntry extends MenuItem {
}
