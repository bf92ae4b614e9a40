/*
 * Input filter that runs inserted text through EmojiCompat once it has loaded. Otherwise it
 * registers a lazily created InputFixer for the load event and leaves the text as is.
 */
package app.settings;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewInputFilter implements InputFilter {

    public final TextView textView;

    public InputFixer fixer;

    public TextViewInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(
        CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // In the layout editor preview the text is returned untouched and EmojiCompat is never
        // queried.
        if (textView.isInEditMode()) return source;

        // A loaded EmojiCompat processes the text now; while loading it registers a callback instead.
        switch (androidx.emoji2.text.EmojiCompat.get().getLoadState()) {
        case androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED: {
            // The view's own text replacing an empty destination is passed through unchanged.
            if (dstart == 0 && dend == 0 && dest.length() == 0 && source == textView.getText()) {
                break;
            }

            if (source != null) {
                if (start != 0 || end != source.length()) {
                    // Only the inserted slice is processed; for start 2 and end 5, the three
                    // characters from index 2 on are kept.
                    source = source.subSequence(start, end);
                }

                source = androidx.emoji2.text.EmojiCompat.get().process(source, 0, source.length());
            }

            break;
        }
        case androidx.emoji2.text.EmojiCompat.LOAD_STATE_LOADING:
        case androidx.emoji2.text.EmojiCompat.LOAD_STATE_DEFAULT: {
            androidx.emoji2.text.EmojiCompat manager = androidx.emoji2.text.EmojiCompat.get();

            // One fixer is created per filter and reused, so repeated edits during loading
            // register the same object.
            if (fixer == null) fixer = new InputFixer(textView, this);

            manager.registerInitCallback(fixer);

            break;
        }
        }

        // Any other load state, such as a failed load, also returns the text unchanged.
        return source;
    }

}
