package app.settings;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Adds elements to a PromptHolder, and launches coroutines. Each method takes the call's
 * default-argument mask last; the arguments it marks already arrive as their defaults (null,
 * false or 0), so it changes nothing here. Arguments named "unused" are ones every caller leaves
 * at that default; they are not kept.
 */
public final class PromptRenderer {
    private PromptRenderer() {
    }

    /**
     * A paragraph of the prompt; secondary shows it small and dimmed, centered centers it.
     */
    public static void addMessage(PromptHolder holder, CharSequence text, boolean secondary, boolean centered, int defaults) {
        PromptHolder.Element element = add(holder, PromptHolder.Element.MESSAGE, text, null);
        element.secondary = secondary;
        element.centered = centered;
    }

    /**
     * The prompt's main button; action runs with the holder (a null action only closes the
     * prompt).
     */
    public static void addPositiveButton(PromptHolder holder, CharSequence label, Object unused1, boolean unused2, boolean unused3, boolean unused4, Function2<Object, Object, Object> action, int defaults) {
        add(holder, PromptHolder.Element.POSITIVE_BUTTON, label, action);
    }

    /**
     * A less prominent button beside the main one.
     */
    public static void addSecondaryButton(PromptHolder holder, CharSequence label, Function2<Object, Object, Object> action, int defaults) {
        add(holder, PromptHolder.Element.SECONDARY_BUTTON, label, action);
    }

    /**
     * A text field: initial text, hint, icon, InputType flags and style; onSubmit runs with the
     * entered text when the user submits it.
     */
    public static void addTextInput(PromptHolder holder, CharSequence initialText, CharSequence hint, Object unused1, int iconRes, int inputType, boolean singleLine, Object unused2, Object unused3, Function1<Object, Object> onSubmit, InputStyle style, int defaults) {
        PromptHolder.Element element = add(holder, PromptHolder.Element.TEXT_INPUT, initialText, null);
        element.hint = hint;
        element.iconRes = iconRes;
        element.inputType = inputType;
        element.singleLine = singleLine;
        element.inputStyle = style;
        element.onSubmit = onSubmit;
    }

    /**
     * Starts block in scope at once; a null context adds nothing to the scope's.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    private static PromptHolder.Element add(PromptHolder holder, int type, CharSequence text, Function2<Object, Object, Object> action) {
        PromptHolder.Element element = new PromptHolder.Element(type, text, action);
        holder.elements.add(element);
        return element;
    }
}
