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

        if (textView.isInEditMode()) return source;

        // Load state 1 processes the text now; states 0 and 3 register a callback instead.
        switch (androidx.emoji2.text.EmojiCompat.get().getLoadState()) {
        case 1: {
            // The view's own text replacing an empty destination is passed through unchanged.
            if (dstart == 0 && dend == 0 && dest.length() == 0 && source == textView.getText()) {
                break;
            }

            if (source != null) {
                // Trim to the inserted range first so processing offsets start at zero.
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }

                source = androidx.emoji2.text.EmojiCompat.get().process(source, 0, source.length());
            }

            break;
        }
        case 0:
        case 3: {
            androidx.emoji2.text.EmojiCompat manager = androidx.emoji2.text.EmojiCompat.get();

            // One fixer is created lazily and reused for every later callback registration.
            if (fixer == null) fixer = new InputFixer(textView, this);

            manager.registerInitCallback(fixer);

            break;
        }
        }

        return source;
    }

}
