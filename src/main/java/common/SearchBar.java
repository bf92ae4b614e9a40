package common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The home screen's search field.
 */
public final class SearchBar extends AppCompatEditText {
    public SearchBar(Context context, AttributeSet attrs) {
        // The two-argument constructor lets layouts inflate it from XML.
        super(context, attrs);
    }
}
