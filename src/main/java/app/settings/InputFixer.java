package app.settings;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.util.Arrays;

/** Once emoji loading finishes, runs the text already typed through it while the filter is still on the view (emoji2's own callback is private). */
public final class InputFixer extends EmojiCompat.InitCallback {
    public final TextView textView;
    public final InputFilter filter;

    public InputFixer(TextView textView, InputFilter filter) {
        this.textView = textView;
        this.filter = filter;
    }

    @Override
    public void onInitialized() {
        // Skips views no longer attached or whose filter was taken off, so their text is left
        // alone.
        if (!textView.isAttachedToWindow() || !Arrays.asList(textView.getFilters()).contains(filter)) {
            return;
        }
        CharSequence text = EmojiCompat.get().process(textView.getText());
        // Read before setText so the selection can be put back; a negative end means none.
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        textView.setText(text);
        if (text instanceof Spannable && start >= 0 && end >= 0) {
            Selection.setSelection((Spannable) text, start, end);
        }
    }
}
