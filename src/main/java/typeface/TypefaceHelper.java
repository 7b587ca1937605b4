package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.util.WrapperHelper;

// Shared typeface loading state.
public class TypefaceHelper {
  /** The font helper for the running API level. */
  public static final WrapperHelper impl = (WrapperHelper) new WrapperHelper(8).target;

  /** Loaded typefaces by `createCacheKey`; bounded so fonts are not held forever. */
  public static final LruCache<String, Typeface> cache = new LruCache<>(16);

  // The package name keeps equal resource ids of different packages apart.
  public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
    return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
  }
}
