/*
 * Turns one span of a Spanned text into a Bundle that holds the span's start, end and flags, a
 * caller-supplied index, and optional extras, all under short base-36 keys.
 */
package app.settings;

import android.os.Bundle;
import android.text.Spanned;

public abstract class SpanBundleHelper {
  public static final String START_KEY;
  public static final String END_KEY;
  public static final String FLAGS_KEY;
  public static final String INDEX_KEY;
  public static final String BUNDLE_KEY;

  static {
    // Reading this field makes MediaUtil run its static initializer first.
    int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
    // Integer.toString(n, 36) turns 0 to 4 into the keys "0" through "4".
    START_KEY = Integer.toString(0, 36);
    END_KEY = Integer.toString(1, 36);
    FLAGS_KEY = Integer.toString(2, 36);
    INDEX_KEY = Integer.toString(3, 36);
    BUNDLE_KEY = Integer.toString(4, 36);
  }

  public static Bundle spanToBundle(Spanned spanned, Object span, int index, Bundle extras) {
    Bundle bundle = new Bundle();
    // getSpanStart and getSpanEnd return -1 when the span is not attached to spanned.
    bundle.putInt(START_KEY, spanned.getSpanStart(span));
    bundle.putInt(END_KEY, spanned.getSpanEnd(span));
    bundle.putInt(FLAGS_KEY, spanned.getSpanFlags(span));
    bundle.putInt(INDEX_KEY, index);
    // With null extras the nested-bundle key is left out entirely, so a reader has to treat it as
    // optional.
    if (extras != null) {
      bundle.putBundle(BUNDLE_KEY, extras);
    }
    return bundle;
  }
}
