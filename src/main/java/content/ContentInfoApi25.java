package content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

// Content from an input method, kept in the platform type available from API 25.
public class ContentInfoApi25 {
  public final InputContentInfo info;

  public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    info = new InputContentInfo(contentUri, description, linkUri);
  }
}
