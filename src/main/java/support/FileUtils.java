/*
 * Copies a raw resource or a stream into a temp file made by getTempFile; copy and file failures
 * come back as null or false rather than exceptions, while the check helpers throw.
 */
package support;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// File and check helpers for loading fonts through temp files.
public class FileUtils {
  /** A new empty file in the cache dir, or null when none can be made. */
  public static File getTempFile(Context context) {
    try {
      // A null suffix gives the default .tmp ending; the file already exists when this returns.
      return File.createTempFile(".font", null, context.getCacheDir());
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Does not close in; the caller owns it. A partial file may remain after a false return.
   */
  public static boolean copyStreamToFile(File file, InputStream in) {
    try (FileOutputStream out = new FileOutputStream(file)) {
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) != -1; ) {
        out.write(buf, 0, n);
      }
      return true;
    } catch (IOException e) {
      Log.e("FileUtils", "Could not copy to temp file: " + e.getMessage());
      return false;
    }
  }

  public static boolean copyResourceToFile(File file, Resources resources, int id) {
    InputStream in = null;
    // If openRawResource throws for a missing id, in stays null and closeQuietly skips it; the
    // exception still propagates.
    try {
      in = resources.openRawResource(id);
      return copyStreamToFile(file, in);
    } finally {
      closeQuietly(in);
    }
  }

  public static void closeQuietly(Closeable c) {
    if (c != null) {
      try {
        c.close();
      } catch (IOException ignored) {
        // nothing more to free
      }
    }
  }

  public static void checkNotNull(Object o, String message) {
    if (o == null) {
      throw new NullPointerException(message);
    }
  }

  public static void fail(String format, Object... args) {
    // Never returns normally.
    throw new AssertionError(String.format(format, args));
  }
}
