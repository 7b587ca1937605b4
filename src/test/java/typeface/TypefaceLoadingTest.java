/*
 * Runs under Robolectric to check how WrapperHelper picks and loads fonts for a requested style.
 * findBestInfo is tested for its ranking and tie-breaking. createFromFontInfo is tested to open
 * only the best match's URI through the content resolver. createFromFontFamily is tested to open
 * only the best resource, store the typeface in TypefaceHelper's cache and record the family in
 * the helper's target map.
 */
package typeface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import app.util.WrapperHelper;
import fontprovider.FontInfo;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fonts.FontApi30Helper;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceLoadingTest {
  final Context ctx = RuntimeEnvironment.getApplication();
  final WrapperHelper helper = new WrapperHelper(6);

  static InputStream font() {
    return new ByteArrayInputStream(new byte[] {0, 1, 0, 0});
  }

  @Test
  public void findBestInfoScoresWeightTwiceThenItalic() {
    FontInfo[] infos = {info(400, false), info(400, true), info(701, false), info(700, true), info(700, true)};
    assertSame(infos[0], helper.findBestInfo(0, infos));
    assertSame(infos[1], helper.findBestInfo(2, infos));
    assertSame(infos[3], helper.findBestInfo(1, infos));
    assertNull(helper.findBestInfo(0, new FontInfo[0]));
  }

  static FontInfo info(int weight, boolean italic) {
    return new FontInfo(Uri.parse("content://fonts/" + weight + italic), weight, italic);
  }

  @Test
  public void createFromFontInfoOpensBestUri() {
    FontInfo bad = info(400, false);
    FontInfo good = info(700, false);
    shadowOf(ctx.getContentResolver()).registerInputStream(good.uri, font());
    // Reading the 400 URI fails. Style 0, whose best match it is, therefore yields null rather
    // than falling back to the 700 file.
    shadowOf(ctx.getContentResolver()).registerInputStream(bad.uri, new InputStream() {
      @Override
      public int read() throws IOException {
        throw new IOException();
      }
    });
    assertNotNull(helper.createFromFontInfo(ctx, new FontInfo[] {bad, good}, 1));
    assertNull(helper.createFromFontInfo(ctx, new FontInfo[] {bad, good}, 0));
    assertNull(helper.createFromFontInfo(ctx, new FontInfo[0], 0));
  }

  @Test
  public void createFromFontFamilyLoadsAndCachesBestEntry() {
    List<Integer> opened = new ArrayList<>();
    Resources base = ctx.getResources();
    // Records every raw resource id that is opened, serves the same bytes for each, and names a
    // package for any id.
    Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
      @Override
      public InputStream openRawResource(int id) {
        opened.add(id);
        return font();
      }

      @Override
      public String getResourcePackageName(int id) {
        return "test";
      }
    };
    FontFamilyEntry family = new FontFamilyEntry(new FontFileEntry[] {
        new FontFileEntry(1, "r.ttf", 400, false), new FontFileEntry(2, "b.ttf", 700, false)});
    Typeface typeface = helper.createFromFontFamily(ctx, family, res, 1);
    assertNotNull(typeface);
    // For style 1 only id 2, the 700 entry, is opened. Its typeface is cached under the key built
    // from res, id 2, "b.ttf", 0 and style 1.
    assertEquals(List.of(2), opened);
    assertSame(typeface, TypefaceHelper.cache.get(TypefaceHelper.createCacheKey(res, 2, "b.ttf", 0, 1)));
    assertTrue(((Map<?, ?>) helper.target).containsValue(family));
    // A family with no file entries gives null.
    assertNull(helper.createFromFontFamily(ctx, new FontFamilyEntry(new FontFileEntry[0]), res, 0));
    assertTrue(TypefaceHelper.impl instanceof FontApi30Helper);
  }
}
