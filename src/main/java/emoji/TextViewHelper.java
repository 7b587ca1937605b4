package emoji;

import android.widget.TextView;

// Keeps the text view a kind-13 WrapperHelper works on.
public class TextViewHelper {
  public final TextView textView;

  public TextViewHelper(TextView textView) {
    this.textView = textView;
  }
}
