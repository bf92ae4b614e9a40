/*
 * Implements many small callbacks as one class: each instance carries an integer kind fixed at
 * construction, and calling it runs the switch branch for that kind on the single argument.
 * Sixteen shared constants cover kinds 0 to 15, and the other constructors produce kinds 17 and
 * 19. Most branches act on the argument and return Unit. A few instead return a value: a parent
 * view, a lifecycle owner, a lowercased string, a class name, a styled label or a tinted drawable.
 * Kind 1 registers a long list of prompt jobs and uses the kind-0 constant as the follow-up for
 * one of them, so this class also calls its own instances.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

import dralalio.launcher.R;

import java.util.Collection;
import java.util.Locale;

/**
 * Kotlin-style lambda whose body is chosen by kind; the arity passed to LambdaBase is 1 for every
 * instance built by the shown constructors.
 */
public final class FlowStep extends LambdaBase implements Function1<Object, Object> {
    /**
     * Preallocated, shared instances with arity 1 and kinds 0 through 15 in order, so callers can
     * reuse them instead of allocating. Each constant's behaviour is whatever dispatch does for
     * its number, whatever the constant's name suggests.
     */
    public static final FlowStep STEP_PERMISSION_USAGE = new FlowStep(1, 0);
    public static final FlowStep STEP_ALLOW = new FlowStep(1, 1);
    public static final FlowStep STEP_DECLINE = new FlowStep(1, 2);
    public static final FlowStep STEP_FAIL = new FlowStep(1, 3);
    public static final FlowStep STEP_LOCATION = new FlowStep(1, 4);
    public static final FlowStep STEP_CONFIRM = new FlowStep(1, 5);
    public static final FlowStep STEP_WEATHER = new FlowStep(1, 6);
    public static final FlowStep STEP_LINK = new FlowStep(1, 7);
    public static final FlowStep STEP_SHIELD = new FlowStep(1, 8);
    public static final FlowStep STEP_ICON = new FlowStep(1, 9);
    public static final FlowStep STEP_THANKS = new FlowStep(1, 10);
    public static final FlowStep STEP_MIGRATION = new FlowStep(1, 11);
    public static final FlowStep STEP_BRAND = new FlowStep(1, 12);
    public static final FlowStep STEP_MUSIC = new FlowStep(1, 13);
    public static final FlowStep STEP_NOTICE = new FlowStep(1, 14);
    public static final FlowStep STEP_DEFAULT = new FlowStep(1, 15);
    /**
     * Selects the switch branch in dispatch; values 0 to 18 have their own case, and any other
     * value, such as 19, falls to the default branch.
     */
    public final int kind;

    /**
     * All four float arguments are ignored; the instance always gets kind 17, whose branch only
     * casts the argument to EmptyState and returns Unit.
     */
    public FlowStep(float f, float f2, float f3, float f4) {
        super(1);
        this.kind = 17;
    }

    /**
     * General constructor used by the constants; kind is stored unchanged and is not
     * range-checked, so an unknown value reaches the default branch.
     */
    public FlowStep(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * The flag is ignored; kind 19 has no case, so this instance runs its argument as a Runnable2
     * through the default branch.
     */
    public FlowStep(boolean flag) {
        super(1);
        this.kind = 19;
    }

    /**
     * Function1 entry point, which forwards straight to dispatch so both paths behave the same.
     */
    @Override
    public Object invoke(Object argument) {
        return dispatch(argument);
    }

    /**
     * Casts the argument to the type its branch needs, so a mismatched argument fails with
     * ClassCastException. Branches that break return Unit.INSTANCE; branches that return early
     * hand back their own value, which may be null.
     */
    @Override
    public final Object dispatch(Object argument) {
        Unit unitResult = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 replaces the binding's items with the result of merging them with the
            // PendingItems hook; the old collection is not kept.
            case 0: {
                ComponentBinding it = (ComponentBinding) argument;
                it.items = CollectionUtils.merge((Collection) it.items, Hook.of(PendingItems.class));
                break;
            }
            // Kind 1 builds one prompt job per hook class, 39 in total. Each job pairs a Hook.of
            // class with a view, button, side or mode spec, and some jobs are also queued with a
            // follow-up function.
            case 1: {
                PromptBuilder promptBuilder = (PromptBuilder) argument;
                // Read once before any job is built, so all 39 jobs make the same add-or-skip
                // decision. When it is false, jobs are still created and queued, but none is added
                // to the builder.
                boolean enabled = promptBuilder.enabled;
                // Jobs are built and added in source order, so the order of these statements is
                // the order in which the builder receives them.
                PromptJob viewBinding = NotificationHelper.promptJob(new ComponentBinding(Hook.of(PermissionUsage.class), new ViewSpec(2, 24), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding);
                }
                PromptJob viewBinding2 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(PermissionAllow.class), new ViewSpec(2, 27), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding2);
                }
                PromptJob viewBinding3 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(PermissionCheck.class), new ViewSpec(2, 5), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding3);
                }
                // Twelve of the jobs are paired with a follow-up function through
                // PromptQueue.enqueue; this one uses ActionFunction.removeSecondKind.
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding3), ActionFunction.removeSecondKind);
                PromptJob viewBinding4 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(Decline.class), new ViewSpec(2, 6), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding4);
                }
                // Uses this class's own kind-0 constant as the follow-up, so whatever the queue
                // passes to it must be a ComponentBinding.
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding4), STEP_PERMISSION_USAGE);
                PromptJob viewBinding5 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(FailureNotice.class), new ViewSpec(2, 28), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding5);
                }
                PromptJob viewBinding6 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(LocationRequest.class), new ViewSpec(2, 29), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding6);
                }
                PromptJob viewBinding7 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(AllowButton.class), new ButtonSpec(2, 0), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding7);
                }
                PromptJob viewBinding8 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ThanksButton.class), new ButtonSpec(2, 1), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding8);
                }
                PromptJob viewBinding9 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(Grid.class), new ButtonSpec(2, 2), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding9);
                }
                PromptJob viewBinding10 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ConfirmButton.class), new ButtonSpec(2, 3), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding10);
                }
                PromptJob viewBinding11 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(NoticeButton.class), new ButtonSpec(2, 4), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding11);
                }
                PromptJob viewBinding12 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(WeatherHook.class), new ViewSpec(2, 14), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding12);
                }
                PromptJob viewBinding13 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(DrawerComponent.class), new ViewSpec(2, 15), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding13);
                }
                PromptJob viewBinding14 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(UsageBreakerController.class), new ViewSpec(2, 7), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding14);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding14), ActionFunction.validateSerialized);
                PromptJob viewBinding15 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(BrandIcon.class), new ViewSpec(2, 8), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding15);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding15), ActionFunction.returnNull);
                // Some bindings take a PromptSide or PromptMode value in place of a ViewSpec or
                // ButtonSpec; the trailing 1 is the same for every binding.
                PromptJob viewBinding16 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(LaunchSource.class), PromptSide.TOP, 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding16);
                }
                PromptJob viewBinding17 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(MusicHook.class), new ViewSpec(2, 16), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding17);
                }
                PromptJob viewBinding18 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(CacheOwner.class), new ViewSpec(2, 9), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding18);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding18), ActionFunction.removeFirstKind);
                PromptJob viewBinding19 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(MigrationNotice.class), PromptSide.BOTTOM, 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding19);
                }
                PromptJob viewBinding20 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(DefaultNotice.class), PromptSide.CENTER, 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding20);
                }
                PromptJob viewBinding21 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(Folders.class), new ViewSpec(2, 17), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding21);
                }
                PromptJob viewBinding22 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ThanksNotice.class), new ViewSpec(2, 10), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding22);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding22), ActionFunction.removeThirdKind);
                PromptJob viewBinding23 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(SettingsHook.class), PromptMode.DEFAULT, 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding23);
                }
                PromptJob viewBinding24 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(AllowMode.class), PromptMode.ALLOW, 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding24);
                }
                PromptJob viewBinding25 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ChangeSettingsButton.class), new ViewSpec(2, 18), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding25);
                }
                PromptJob viewBinding26 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ContinuationOwner.class), new ViewSpec(2, 19), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding26);
                }
                PromptJob viewBinding27 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(LocationHook.class), new ViewSpec(2, 20), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding27);
                }
                PromptJob viewBinding28 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(LauncherState.class), new ViewSpec(2, 21), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding28);
                }
                PromptJob viewBinding29 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(AppUsageHook.class), new ViewSpec(2, 22), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding29);
                }
                PromptJob viewBinding30 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(AppUsageNotice.class), PromptMode.NOTICE, 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding30);
                }
                PromptJob viewBinding31 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(HelpArticles.class), new ViewSpec(2, 11), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding31);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding31), ActionFunction.removeFifthKind);
                PromptJob viewBinding32 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ShowcaseItem.class), new ViewSpec(2, 12), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding32);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding32), ActionFunction.removeSixthKind);
                PromptJob viewBinding33 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(DataHostProvider.class), new ViewSpec(2, 23), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding33);
                }
                PromptJob viewBinding34 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ConfirmHook.class), new ViewSpec(2, 25), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding34);
                }
                PromptJob viewBinding35 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(DismissButton.class), new ViewSpec(2, 13), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding35);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding35), ActionFunction.removeSeventhKind);
                PromptJob viewBinding36 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(ShieldHook.class), new ViewSpec(2, 26), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding36);
                }
                // This ViewSpec reuses the numbers 2, 3 and 4 seen on the earlier ButtonSpec
                // entries, but as a different spec type, so the two sets are not interchangeable.
                PromptJob viewBinding37 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(GrantButton.class), new ViewSpec(2, 2), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding37);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding37), ActionFunction.removeKind);
                PromptJob viewBinding38 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(NoThanksButton.class), new ViewSpec(2, 3), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding38);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding38), ActionFunction.validate);
                PromptJob viewBinding39 = NotificationHelper.promptJob(new ComponentBinding(Hook.of(TextLinkAdapter.class), new ViewSpec(2, 4), 1), promptBuilder);
                if (enabled) {
                    promptBuilder.addPrompt(viewBinding39);
                }
                PromptQueue.enqueue(new PromptTask(promptBuilder, viewBinding39), ActionFunction.removeEighthKind);
                break;
            }
            // Kind 2 fills a prompt with the shield icon, a resolved title and text, and a single
            // grant button, then completes it with a null result.
            case 2: {
                final PromptHolder holder = (PromptHolder) argument;
                CoroutineUtils.icon(holder, R.drawable.ic_ip_act_shield, true, 2);
                final Context ctx = holder.context;
                // NotificationHelper.resolve gets both string ids and the holder, so the message
                // is assembled from the title and the body text rather than from a single string.
                CoroutineUtils.message(holder, NotificationHelper.resolve(ctx, R.string.dialog_permission_required_title, holder, R.string.usage_stats_permission_text), false, false, 6);
                CoroutineUtils.button(holder, ctx.getText(R.string.button_grant_permission), null, false, false, false, null, 62);
                // Called only after the icon, message and button are set, so completion sees the
                // finished prompt; cases 7, 8 and 11 end the same way.
                holder.onComplete(null);
                break;
            }
            // Kind 3 runs two animations on the haptic composition with the same 0.1f value and
            // the same trailing 0, differing only in the second argument, 5 then 6.
            case 3:
                MotionDefaults.Companion.getClass();
                ((HapticComposition) argument).animate(0.1f, 5, 0);
                ((HapticComposition) argument).animate(0.1f, 6, 0);
                break;
            // Kind 4 returns the direct parent only when it is itself a View. A view attached to a
            // window root has a ViewParent that is not a View, so it yields null, as does a
            // detached view whose parent is null.
            case 4: {
                View view = (View) argument;
                ViewParent parent = view.getParent();
                return parent instanceof View ? parent : null;
            }
            // Kind 5 reads the lifecycle owner stored under the view-tree tag; a missing tag or a
            // value of another type both give null.
            case 5: {
                View view = (View) argument;
                Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
                return tag instanceof LifecycleOwner ? tag : null;
            }
            // Kind 6 passes the clicked view's context and a fixed help-article address to
            // Analytics.openUrl.
            case 6:
                Analytics.openUrl(((View) argument).getContext(), "https://help.app.example/article/59-klwp-integration");
                break;
            // Kind 7 shows an informational location prompt with a single okay button.
            case 7: {
                PromptHolder holder = (PromptHolder) argument;
                final Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.weather_location));
                // Sets a fixed tag on the holder, which other code can use to tell this prompt
                // apart from the others.
                holder.tag = "WEATHER_LOCATION";
                CoroutineUtils.message(holder, ctx.getText(R.string.weather_location_notice), false, false, 6);
                CoroutineUtils.button(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                holder.onComplete(null);
                break;
            }
            // Kind 8 has no title call of its own; the title text comes only through the resolved
            // message.
            case 8: {
                PromptHolder holder = (PromptHolder) argument;
                final Context ctx = holder.context;
                CoroutineUtils.message(holder, NotificationHelper.resolve(ctx, R.string.turn_on_location_title, holder, R.string.turn_on_location_message), false, false, 6);
                // The only button here with an explicit LocationSettingsAction, and it passes 30 where the
                // other buttons pass 62 as their last argument.
                CoroutineUtils.button(holder, ctx.getText(R.string.button_change_settings), null, false, false, false, new LocationSettingsAction(3, 3, null), 30);
                holder.onComplete(null);
                break;
            }
            case 9:
                return ((String) argument).toLowerCase(Locale.ROOT);
            // Kind 10 builds a two-button prompt. Unlike cases 2, 7, 8 and 11, it adds a secondary
            // no-thanks button and does not call onComplete.
            case 10: {
                PromptHolder holder = (PromptHolder) argument;
                CoroutineUtils.icon(holder, R.drawable.ic_ip_act_shield, true, 2);
                final Context ctx = holder.context;
                // The title is a format string whose single argument is the feature title text,
                // inserted by getString.
                holder.setTitle(ctx.getString(R.string.allow_dialog_title, new Object[]{ctx.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)}));
                CoroutineUtils.message(holder, ctx.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), false, false, 6);
                CoroutineUtils.button(holder, ctx.getText(R.string.button_grant_permission), null, false, false, false, null, 62);
                CoroutineUtils.secondaryButton(holder, ctx.getText(R.string.button_no_thanks), null, 6);
                break;
            }
            // Kind 11 asks for confirmation with a sapling icon, a discontinued-version notice and
            // one confirm button.
            case 11: {
                PromptHolder holder = (PromptHolder) argument;
                final Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.are_you_sure));
                CoroutineUtils.icon(holder, R.drawable.ic_ip_act_sapling, true, 2);
                CoroutineUtils.message(holder, ctx.getText(R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice), false, false, 6);
                CoroutineUtils.button(holder, ctx.getText(R.string.button_confirm), null, false, false, false, null, 62);
                holder.onComplete(null);
                break;
            }
            // Kind 12 shows a thank-you prompt with a heart icon and an okay button, and, like
            // case 10, it does not call onComplete.
            case 12: {
                PromptHolder holder = (PromptHolder) argument;
                final Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.thank_you));
                CoroutineUtils.icon(holder, R.drawable.ic_ip_act_heart, true, 2);
                CoroutineUtils.message(holder, ctx.getText(R.string.wellbeing_initiative_thank_you), false, false, 6);
                CoroutineUtils.button(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                break;
            }
            // Kind 13 dismisses the argument and returns Unit.
            case 13:
                ((Dismissible) argument).dismiss();
                break;
            // Kind 14 returns the simple name of the argument's runtime class, so a subclass
            // instance reports the subclass name.
            case 14: {
                ViewTypeName typeName = (ViewTypeName) argument;
                return typeName.getClass().getSimpleName();
            }
            // Kind 15 builds a styled label: an icon, then a narrow no-break space, then the app
            // name string, returned as the builder itself.
            case 15: {
                Context context = (Context) argument;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                CenteredImageSpan.Companion.getClass();
                // The single space is only a carrier for the image span, which draws the app icon
                // in its place; flag 0 is passed as the span flags.
                builder.append(" ", IconSpanFactory.createSpan(context, R.drawable.ic_ip_app_dralalio_launcher), 0);
                // U+202F is a non-breaking space, so a line break cannot separate the icon from
                // the name.
                builder.append('\u202f');
                builder.append(context.getString(R.string.niagara_launcher));
                return builder;
            }
            // Kind 16 loads the music category icon, tints it with the theme's onBackgroundColor
            // and returns the wrapped drawable.
            case 16: {
                Context context = (Context) argument;
                Drawable icon = IconLoader.loadDrawable(context, R.drawable.ic_ip_cat_music);
                // The colour is looked up from a theme attribute on the given context, so the same
                // call can give different colours under different themes.
                int color = Analytics.resolveColor(context, R.attr.onBackgroundColor, null, 6);
                // The tint is applied to the wrapper returned here, and that wrapper, not the
                // loaded drawable, is what the caller receives.
                Drawable tinted = DrawableTint.wrap(icon);
                DrawableTint.setTint(tinted, color);
                return tinted;
            }
            // Kind 17, produced by the float constructor, only casts the argument and then returns
            // Unit.
            case 17: {
                EmptyState state = (EmptyState) argument;
                break;
            }
            // Kind 18 hands the argument to NotificationHelper.fail; the following throw null
            // raises a NullPointerException, so this case never reaches the Unit return.
            case 18:
                NotificationHelper.fail(argument);
                throw null;
            // Covers every kind without a case, including 19 from the boolean constructor, by
            // running the argument as a Runnable2.
            default:
                ((Runnable2) argument).run();
                break;
        }
        // Shared result for every branch that breaks instead of returning its own value.
        return unitResult;
    }
}
