package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Builds tip cards.
 */
public class DialogFactory {
    public static Dialog2 build(DialogFactory factory, PromptContext builder, int textRes, Object unused1, int buttonRes, Object unused2, int iconRes, int unused3, Function1<Object, Object> action, int defaults) {
        return new Dialog2(builder.context.getText(textRes), buttonRes == 0 ? null : builder.context.getText(buttonRes), iconRes, action);
    }
}
