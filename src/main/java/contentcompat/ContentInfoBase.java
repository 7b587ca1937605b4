/*
 * Holds an input method's content as plain fields for releases without the platform
 * InputContentInfo; each field is final and set only in the constructor.
 */
package contentcompat;

import android.content.ClipDescription;
import android.net.Uri;

// Content from an input method on releases without InputContentInfo.
public class ContentInfoBase {
  public final Uri contentUri;
  public final ClipDescription description;
  public final Uri linkUri;
  public final int flags;

  public ContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int flags) {
    this.contentUri = contentUri;
    this.description = description;
    this.linkUri = linkUri;
    this.flags = flags;
  }
}
