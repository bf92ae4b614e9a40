package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Shared-element reveals (a view grows from where another one is into its own place); adds
 * elements to a PromptHolder, and launches coroutines. Each method takes the call's
 * default-argument mask last; the arguments it marks already arrive as their defaults (null,
 * false or 0), so it changes nothing here. Arguments named "unused" are ones every caller leaves
 * at that default; they are not kept.
 */
public final class PromptRenderer {
    private PromptRenderer() {
    }

    /**
     * The bounds of a reveal of target from source. The scale is the larger of the width and height
     * ratios, so the scaled target covers the source; a target not laid out yet is not scaled.
     */
    public static TransitionBounds computeBounds(View source, View target) {
        // The source's place relative to the target's parent, so start and end share one
        // coordinate space. Example: source at (120, 300) in the window and parent at (0, 80)
        // gives start left 120, top 220.
        int[] sourceAt = new int[2];
        source.getLocationInWindow(sourceAt);
        int[] parentAt = new int[2];
        ((View) target.getParent()).getLocationInWindow(parentAt);
        float left = sourceAt[0] - parentAt[0];
        float top = sourceAt[1] - parentAt[1];
        RectF start = new RectF(left, top, left + source.getWidth(), top + source.getHeight());
        RectF end = new RectF(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        float scale = 1.0f;
        // A target with zero width or height keeps scale 1 rather than an infinite ratio.
        if (end.width() > 0 && end.height() > 0) {
            // Example: source 100×50 and target 200×200 give ratios 0.5 and 0.25, so scale is 0.5.
            // clipStart is then 200×100, the source's size in the target's unscaled coordinates.
            scale = Math.max(start.width() / end.width(), start.height() / end.height());
        }
        RectF clipStart = new RectF(0, 0, start.width() / scale, start.height() / scale);
        return new TransitionBounds(start, end, clipStart, scale);
    }

    /**
     * Animates the view's clip from the rect from (in its own coordinates) to the size of the rect
     * to, with rounded corners going from fromRadius to toRadius. The clip is dropped at the end.
     */
    public static Animator clipAnimator(View view, RectF from, RectF to, float fromRadius, float toRadius) {
        // A copy, so the updates never change the caller's from rect.
        RectF clip = new RectF(from);
        // An array so the update listener can write the current radius.
        float[] radius = {fromRadius};
        // Kept so the end puts the view's own provider back.
        ViewOutlineProvider previous = view.getOutlineProvider();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(update -> {
            float f = (float) update.getAnimatedValue();
            // Left and top move to 0, and right and bottom move to to's width and height. Example:
            // f 0.5, from (10, 20, 50, 60), to 100×80 gives (5, 10, 75, 70).
            clip.set(from.left + (0 - from.left) * f, from.top + (0 - from.top) * f,
                    from.right + (to.width() - from.right) * f, from.bottom + (to.height() - from.bottom) * f);
            radius[0] = fromRadius + (toRadius - fromRadius) * f;
            // Makes the view ask for its outline again, so the new clip and radius are drawn.
            view.invalidateOutline();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Installed only when the animation starts, so the view's outline is untouched
                // until then.
                view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View outlined, Outline outline) {
                        outline.setRoundRect(Math.round(clip.left), Math.round(clip.top), Math.round(clip.right), Math.round(clip.bottom), radius[0]);
                    }
                });
                view.setClipToOutline(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after a cancel, so the clip is dropped and the provider restored
                // either way.
                view.setClipToOutline(false);
                view.setOutlineProvider(previous);
            }
        });
        return animator;
    }

    /**
     * A paragraph of the prompt; secondary shows it small and dimmed, centered centers it.
     */
    // ActionFunction's names for addIcon, addMessage, addPositiveButton and addSecondaryButton.
    public static void showIcon(PromptHolder holder, int iconRes, boolean unused, int defaults) {
        addIcon(holder, iconRes, unused, defaults);
    }

    /**
     * The builder must be a PromptHolder, or the cast throws.
     */
    public static void showMessage(DialogBuilder holder, CharSequence text, boolean secondary, boolean centered, int defaults) {
        addMessage((PromptHolder) holder, text, secondary, centered, defaults);
    }

    /**
     * The aliases pass every argument through unchanged, so each behaves exactly like its add
     * method.
     */
    public static void showPrimaryButton(PromptHolder holder, CharSequence label, Object unused1, boolean unused2, boolean unused3, boolean unused4, Function2<Object, Object, Object> action, int defaults) {
        addPositiveButton(holder, label, unused1, unused2, unused3, unused4, action, defaults);
    }

    public static void showSecondaryButton(PromptHolder holder, CharSequence label, Function2<Object, Object, Object> action, int defaults) {
        addSecondaryButton(holder, label, action, defaults);
    }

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

    /** The prompt's main button (addPositiveButton under the code's other name). */
    public static void addButton(PromptHolder holder, CharSequence label, Object unused1, boolean unused2, boolean unused3, boolean unused4, Function2<Object, Object, Object> action, int defaults) {
        addPositiveButton(holder, label, unused1, unused2, unused3, unused4, action, defaults);
    }

    /** A paragraph (addMessage under the code's other name). */
    public static void header(PromptHolder holder, CharSequence text, boolean secondary, boolean centered, int defaults) {
        addMessage(holder, text, secondary, centered, defaults);
    }

    /** The prompt's main button (addPositiveButton under the code's other name). */
    public static void action(PromptHolder holder, CharSequence label, Object unused1, boolean unused2, boolean unused3, boolean unused4, Function2<Object, Object, Object> action, int defaults) {
        addPositiveButton(holder, label, unused1, unused2, unused3, unused4, action, defaults);
    }

    public static int getColor(android.content.Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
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
        // The initial text is kept as the element's text. The input has no button action; onSubmit
        // is its callback.
        PromptHolder.Element element = add(holder, PromptHolder.Element.TEXT_INPUT, initialText, null);
        element.hint = hint;
        element.iconRes = iconRes;
        element.inputType = inputType;
        element.singleLine = singleLine;
        element.inputStyle = style;
        element.onSubmit = onSubmit;
    }

    /**
     * An icon above the message, the drawable iconRes.
     */
    public static void addIcon(PromptHolder holder, int iconRes, boolean unused, int defaults) {
        // An icon element carries no text and no action.
        add(holder, PromptHolder.Element.ICON, null, null).iconRes = iconRes;
    }

    /**
     * Fills the prompt with its content (a function of the holder) and shows it on the holder's
     * activity.
     */
    public static void create(PromptHolder holder, Function1<Object, Object> content) {
        // The content runs first, so every element is in the holder before it shows. If the
        // context has no activity, the holder is filled but never shown.
        content.invoke(holder);
        if (PromptDialog.activityOf(holder.context) != null) {
            PromptDialog.show(holder);
        }
    }

    /**
     * Starts block in scope at once; a null context adds nothing to the scope's.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // A null context becomes EmptyCoroutineContext, so the scope's own context is used as it
        // is. CoroutineStart.DEFAULT schedules block at once.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** launch in a UiScope, kept as a task its row may cancel (ShortcutViewHolder). */
    public static LaunchedTask launch(UiScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Wraps the same Job, so cancelling the task cancels the launched block.
        return new LaunchedTask(launch((CoroutineScope) scope, context, block, defaults));
    }

    /**
     * The single place elements are appended. It returns the element so callers can fill in the
     * fields of its kind.
     */
    private static PromptHolder.Element add(PromptHolder holder, int type, CharSequence text, Function2<Object, Object, Object> action) {
        PromptHolder.Element element = new PromptHolder.Element(type, text, action);
        holder.elements.add(element);
        return element;
    }

    /** A paragraph (addMessage under SetupTask's name). */
    public static void showPrompt(PromptHolder holder, CharSequence text, boolean secondary, boolean centered, int defaults) {
        addMessage(holder, text, secondary, centered, defaults);
    }

    /** The prompt's main button (addPositiveButton under SetupTask's name). */
    public static void showPromptWithButtons(PromptHolder holder, CharSequence label, Object unused1, boolean unused2, boolean unused3, boolean unused4, Function2<Object, Object, Object> action, int defaults) {
        addPositiveButton(holder, label, unused1, unused2, unused3, unused4, action, defaults);
    }

    /** The prompt's main button and its text input under LauncherTaskContinuation's names. */
    public static void showPrompt(DialogBuilder holder, CharSequence label, Object unused1, boolean unused2, boolean unused3, boolean unused4, Function2<Object, Object, Object> action, int defaults) {
        addPositiveButton((PromptHolder) holder, label, unused1, unused2, unused3, unused4, action, defaults);
    }

    /**
     * Like the other aliases, the builder must be a PromptHolder, or the cast throws.
     */
    public static void showLink(DialogBuilder holder, CharSequence initialText, CharSequence hint, Object unused1, int iconRes, int inputType, boolean singleLine, Object unused2, Object unused3, Function1<Object, Object> onSubmit, InputStyle style, int defaults) {
        addTextInput((PromptHolder) holder, initialText, hint, unused1, iconRes, inputType, singleLine, unused2, unused3, onSubmit, style, defaults);
    }
}
