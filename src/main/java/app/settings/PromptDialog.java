package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shows what the code builds for a prompt (a PromptHolder, a list dialog's BindingHolder or a tip
 * card) as a plain dialog on the activity that asked for it. A prompt whose tag names a dialog on
 * show there is not shown a second time.
 */
public final class PromptDialog {
    /**
     * The activity keys are weak, so an activity's tag map goes once the activity is collected.
     * Until then, the inner map holds its dialogs strongly.
     */
    private static final Map<Activity, Map<String, Dialog>> SHOWN = new WeakHashMap<>();

    private PromptDialog() {
    }

    /** Fills a new holder on the activity with content and shows it. */
    public static Dialog show(Activity activity, Function1<Object, Object> content) {
        PromptHolder holder = new PromptHolder(activity);
        // content fills the holder before show reads it, so anything added to the holder
        // afterwards is not shown.
        content.invoke(holder);
        return show(holder);
    }

    /** Fills a new list holder on the activity with content and shows it; onPick gets the picked entry's id. */
    public static Dialog showList(Activity activity, Function1<Object, Object> content, Function1<Object, Object> onPick) {
        BindingHolder holder = new BindingHolder(activity);
        content.invoke(holder);
        return show(holder, onPick);
    }

    /**
     * Builds and shows the holder's dialog on its activity, or returns the tagged dialog already
     * showing there.
     */
    public static Dialog show(PromptHolder holder) {
        Activity activity = activityOf(holder.context);
        // A tagged dialog that is still showing is returned instead of opening a duplicate.
        Dialog shown = shown(activity, holder.tag);
        if (shown != null) {
            return shown;
        }
        CoroutineScope scope = scopeOf(activity);
        // The content's work lasts as long as the dialog.
        kotlinx.coroutines.CompletableJob lifetime = kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key));
        LinearLayout body = column(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(holder.title);
        // A one-slot array lets the listeners below reach the dialog, which is only created after
        // they are built. It is filled before show, so it is set by the time a user acts.
        AlertDialog[] dialog = new AlertDialog[1];
        boolean hasPositive = false;
        for (PromptHolder.Element element : holder.elements) {
            switch (element.type) {
                case PromptHolder.Element.ICON:
                    ImageView icon = new ImageView(activity);
                    icon.setImageResource(element.iconRes);
                    body.addView(icon);
                    break;
                case PromptHolder.Element.MESSAGE:
                    body.addView(text(activity, element.text, element.secondary, element.centered));
                    break;
                case PromptHolder.Element.TEXT_INPUT:
                    TextInputLayout layout = new TextInputLayout(activity);
                    TextInputEditText field = new TextInputEditText(layout.getContext());
                    layout.addView(field);
                    AutostartHelper.bindInput(layout, field, element.text, element.hint, null, null,
                            element.iconRes != 0 ? ContextCompat.getDrawable(activity, element.iconRes) : null,
                            element.inputType, false, null, value -> {
                                // A submit the input's action refuses (false) keeps the prompt open.
                                if (element.onSubmit == null || !Boolean.FALSE.equals(element.onSubmit.invoke(value))) {
                                    dialog[0].dismiss();
                                }
                            }, android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
                    field.setSingleLine(element.singleLine);
                    if (element.inputStyle != null) {
                        field.setAutofillHints(element.inputStyle.autofillHint);
                    }
                    // With several inputs, each one requests focus in turn, so the last one ends
                    // up focused.
                    if (holder.inputFocused) {
                        field.requestFocus();
                    }
                    body.addView(layout);
                    break;
                case PromptHolder.Element.POSITIVE_BUTTON:
                    // This is recorded so that onConfirm does not get a second positive button
                    // below.
                    hasPositive = true;
                    builder.setPositiveButton(element.text, (d, which) -> {
                        // The element's action is launched before onConfirm. Both start
                        // UNDISPATCHED, so each runs up to its first suspension immediately, in
                        // this order.
                        run(scope, element.action, holder);
                        run(scope, holder.onConfirm, holder);
                    });
                    break;
                default:
                    builder.setNeutralButton(element.text, (d, which) -> run(scope, element.action, holder));
            }
        }
        // Without a positive element, onConfirm still gets a confirm button of its own.
        if (!hasPositive && holder.onConfirm != null) {
            builder.setPositiveButton(activity.getText(dralalio.launcher.R.string.button_confirm), (d, which) -> run(scope, holder.onConfirm, holder));
        }
        if (holder.progress != null) {
            body.addView(new ProgressBar(activity));
        }
        if (holder.description != null) {
            TextView description = text(activity, holder.description, true, false);
            if (holder.descriptionUrl != null) {
                description.setOnClickListener(v -> Analytics.openCustomTab(activity, holder.descriptionUrl));
            }
            body.addView(description);
        }
        if (holder.contentLayout != 0) {
            View content = LayoutInflater.from(activity).inflate(holder.contentLayout, body, false);
            body.addView(content);
            if (holder.contentBinder != null) {
                // The binder's scope is the activity's scope plus lifetime, so its jobs end when
                // the dialog is dismissed.
                holder.contentBinder.invoke(new ViewBindScope(activity, CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(lifetime))), content);
            }
        }
        // A prompt whose state is not enabled cannot be closed with back or an outside tap.
        builder.setView(scroll(body)).setCancelable(holder.state.enabled);
        builder.setOnCancelListener(d -> {
            if (holder.onCancel != null) {
                holder.onCancel.invoke(holder);
            }
        });
        builder.setOnDismissListener(d -> {
            // A cancel also dismisses, so this runs after onCancel as well. The content's jobs
            // stop before dismissListener runs.
            lifetime.cancel(null);
            if (holder.dismissListener != null) {
                holder.dismissListener.invoke(holder);
            }
        });
        dialog[0] = builder.create();
        // The dialog is registered under its tag before show, so a repeat call finds it.
        return open(activity, holder.tag, dialog[0]);
    }

    /**
     * Builds the list dialog. With dismissOnSelect, a pick closes it; otherwise the buttons hand
     * over the list of checked ids.
     */
    public static Dialog show(BindingHolder holder, Function1<Object, Object> onPick) {
        Activity activity = activityOf(holder.context);
        LinearLayout body = column(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(holder.title);
        if (holder.iconRes != 0) {
            builder.setIcon(holder.iconRes);
        }
        AlertDialog[] dialog = new AlertDialog[1];
        // Holds the ids of the checked choices, seeded with the entries that start selected.
        List<Object> picked = new ArrayList<>();
        for (BindingHolder.Entry entry : holder.entries) {
            switch (entry.type) {
                case BindingHolder.Entry.TEXT:
                case BindingHolder.Entry.HEADER:
                    body.addView(text(activity, entry.type == BindingHolder.Entry.TEXT ? entry.text : entry.title, entry.secondary, entry.centered));
                    break;
                case BindingHolder.Entry.DIVIDER:
                    View line = new View(activity);
                    line.setBackgroundColor(0x33808080);
                    // The line is 2 px tall, in pixels, not dp.
                    body.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                    break;
                case BindingHolder.Entry.BUTTON:
                case BindingHolder.Entry.PRIMARY_BUTTON:
                    // An entry's action takes precedence. Without one, in multi-select mode, the
                    // button reports the whole picked list.
                    DialogInterface.OnClickListener click = (d, which) -> {
                        if (entry.action != null) {
                            entry.action.invoke(holder);
                        } else if (onPick != null && !holder.dismissOnSelect) {
                            onPick.invoke(picked);
                        }
                    };
                    if (entry.type == BindingHolder.Entry.BUTTON) {
                        builder.setNeutralButton(entry.title, click);
                    } else {
                        builder.setPositiveButton(entry.title, click);
                    }
                    break;
                case BindingHolder.Entry.CHOICE:
                    CheckBox choice = new CheckBox(activity);
                    choice.setText(entry.title);
                    choice.setChecked(entry.selected);
                    if (entry.selected) {
                        picked.add(entry.id);
                    }
                    choice.setOnCheckedChangeListener((v, checked) -> {
                        // The id is removed first, so it never appears in the list twice.
                        picked.remove(entry.id);
                        if (checked) {
                            picked.add(entry.id);
                        }
                        // In single-pick mode, a check closes the dialog at once.
                        if (holder.dismissOnSelect) {
                            pick(dialog[0], holder, entry, onPick);
                        }
                    });
                    body.addView(choice);
                    break;
                default:
                    LinearLayout row = new LinearLayout(activity);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    if (entry.icon != null) {
                        ImageView icon = new ImageView(activity);
                        icon.setImageDrawable(entry.icon);
                        // The icon is 96 × 96 px, in pixels, not dp.
                        row.addView(icon, new LinearLayout.LayoutParams(96, 96));
                    }
                    LinearLayout texts = column(activity);
                    texts.addView(text(activity, entry.title, false, false));
                    if (entry.text != null) {
                        texts.addView(text(activity, entry.text, true, false));
                    }
                    row.addView(texts);
                    // Only ACTION rows and rows with an action respond to taps; other rows are
                    // plain.
                    if (entry.type == BindingHolder.Entry.ACTION || entry.action != null) {
                        row.setOnClickListener(v -> pick(dialog[0], holder, entry, onPick));
                    }
                    body.addView(row);
            }
        }
        if (holder.negativeLabel != null) {
            builder.setNegativeButton(holder.negativeLabel, (d, which) -> {
                if (holder.negativeAction != null) {
                    holder.negativeAction.invoke(holder);
                }
            });
        }
        dialog[0] = builder.setView(scroll(body)).create();
        // List dialogs take no tag, so repeat calls each open a new dialog.
        return open(activity, null, dialog[0]);
    }

    /**
     * A tip card: its icon, its text and a button (where it has a label); a tap on the card or the
     * button runs its action. tag names it on the activity.
     */
    public static Dialog show(Activity activity, TipCard tip, String tag) {
        Dialog shown = shown(activity, tag);
        if (shown != null) {
            return shown;
        }
        TextView card = text(activity, tip.text, false, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(scroll(column(activity, card)));
        if (tip.iconRes != 0) {
            builder.setIcon(tip.iconRes);
        }
        Runnable act = () -> {
            if (tip.action != null) {
                tip.action.invoke(card);
            }
        };
        // An empty label counts as none, and no button is added.
        if (tip.button != null && tip.button.length() > 0) {
            builder.setPositiveButton(tip.button, (d, which) -> act.run());
        }
        Dialog dialog = builder.create();
        // A tap on the card closes it before the action runs.
        card.setOnClickListener(v -> {
            dialog.dismiss();
            act.run();
        });
        return open(activity, tag, dialog);
    }

    /** Takes off the activity's dialog with the tag, if one shows. */
    public static void dismiss(Activity activity, String tag) {
        Dialog shown = shown(activity, tag);
        if (shown != null) {
            shown.dismiss();
        }
    }

    /**
     * Runs the action, then onPick with the entry's id, then dismisses, always in that order.
     */
    private static void pick(Dialog dialog, BindingHolder holder, BindingHolder.Entry entry, Function1<Object, Object> onPick) {
        if (entry.action != null) {
            entry.action.invoke(holder);
        }
        if (onPick != null) {
            onPick.invoke(entry.id);
        }
        dialog.dismiss();
    }

    private static Dialog shown(Activity activity, String tag) {
        Map<String, Dialog> tags = SHOWN.get(activity);
        // A null tag, or an activity with no tagged dialogs, yields null.
        Dialog dialog = tag == null || tags == null ? null : tags.get(tag);
        // A dismissed dialog stays in the map but no longer counts as shown.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static Dialog open(Activity activity, String tag, Dialog dialog) {
        if (tag != null) {
            Map<String, Dialog> tags = SHOWN.get(activity);
            if (tags == null) {
                SHOWN.put(activity, tags = new HashMap<>());
            }
            tags.put(tag, dialog);
        }
        dialog.show();
        return dialog;
    }

    /** Runs a button's suspend action with the holder in the activity's scope. */
    private static void run(CoroutineScope scope, Function2<Object, Object, Object> action, Object holder) {
        if (action != null) {
            // UNDISPATCHED starts the action on the calling thread right away, up to its first
            // suspension.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, c) -> action.invoke(holder, c));
        }
    }

    private static CoroutineScope scopeOf(Activity activity) {
        // Only a LifecycleOwner gives a scope tied to the activity; otherwise each call makes a
        // new main-thread scope.
        return activity instanceof LifecycleOwner ? LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity) : CoroutineScopeKt.MainScope();
    }

    /** The activity a context belongs to, null for none. */
    public static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until an Activity or a context that is not a wrapper is
        // reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Null when the chain ends without reaching an activity.
        return context instanceof Activity ? (Activity) context : null;
    }

    private static LinearLayout column(Context context, View... views) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) {
            column.addView(view);
        }
        return column;
    }

    private static ScrollView scroll(LinearLayout body) {
        // The padding is 20 dp on the sides, half that on top and none at the bottom. For example,
        // density 3 gives 60 px sides and 30 px top.
        int padding = Math.round(20 * body.getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding / 2, padding, 0);
        ScrollView scroll = new ScrollView(body.getContext());
        scroll.addView(body);
        return scroll;
    }

    private static TextView text(Context context, CharSequence text, boolean secondary, boolean centered) {
        TextView view = new TextView(context);
        view.setText(text);
        // Sizes are in sp: 13 for secondary text and 16 otherwise.
        view.setTextSize(secondary ? 13 : 16);
        view.setAlpha(secondary ? 0.7f : 1f);
        view.setGravity(centered ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        // Spanned text may carry links; the movement method makes them tappable.
        if (text instanceof Spanned) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }
}
