package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Builds tip cards.
 */
public class DialogFactory implements DialogCreator {
    /**
     * The text and the button label are the given strings where their resource is 0.
     */
    public static TipCard build(DialogFactory factory, PromptContext builder, int textRes, Object text, int buttonRes, Object button, int iconRes, int unused3, Function1<Object, Object> action, int defaults) {
        // A nonzero resource wins over the given object, which must then be a CharSequence or
        // null; factory, unused3 and defaults are ignored.
        return new TipCard(textRes != 0 ? builder.context.getText(textRes) : (CharSequence) text,
                buttonRes != 0 ? builder.context.getText(buttonRes) : (CharSequence) button, iconRes, action);
    }
}
