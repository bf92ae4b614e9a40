/*
 * Dispatches one two-argument callback to one of many unrelated settings and dialog behaviours,
 * chosen by the integer id fixed at construction. Each branch casts the two arguments and the
 * stored target to the types that branch expects, then clicks through to a row, dialog, preference
 * or activity held in target. Most branches return Unit; a few return a value, such as a dialog, a
 * Boolean launch result, an Intent or a fold count. Any id outside 0 to 28, negative values
 * included, falls through to the default action-button branch. An id paired with a target of the
 * wrong type fails only when invoke runs, not at construction.
 */
package app.settings;

import kotlin.Unit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeProvider;
import dralalio.launcher.ui.BaseActivity;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * One two-argument callback class serving many call sites; id picks the behaviour and target
 * holds the object each branch casts to its own type, so a mismatched id/target pair fails with a
 * ClassCastException at invoke time.
 */
public final class SwitchLambda extends LambdaBase implements Combiner {
    /**
     * Selects the switch branch; it is never changed after construction, so one instance always
     * behaves the same way.
     */
    public final int id;
    /**
     * The object the chosen branch acts on. Its type depends on id: for example, a String for 9,
     * an activity for 24 and 25, or another Combiner (possibly null) for 28.
     */
    public final Object target;

    public SwitchLambda(int id, Object target) {
        // Passes 2 to the base class, the same number of parameters invoke accepts.
        super(2);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.id) {
            case 0: {
                // The second argument is unboxed and discarded, so it must still be a Number or
                // the cast fails here before the entry is cleared.
                SelectionDialog dialog = (SelectionDialog) p0;
                ((Number) p1).intValue();
                // Clears the value of the currently held entry, if any
                Entry entry = ((EntrySourceImpl) (EntrySource) ((SelectionHolder) this.target).source).current();
                // A missing current entry is simply skipped rather than treated as an error.
                if (entry != null) {
                    entry.value = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                LayoutOptionRow row = (LayoutOptionRow) this.target;
                // The click work runs as a task in the row's own scope rather than on this call,
                // so invoke returns Unit at once, before the task has done anything. Branches 2,
                // 7, 11 and 18 follow the same pattern with their own row and task types.
                CoroutineBuilders.launch(row.scope, null, new LayoutOptionClickTask(row, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                PageOptionRow row = (PageOptionRow) this.target;
                CoroutineBuilders.launch(row.scope, null, new PageOptionClickTask(row, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                DialogContainer container = (DialogContainer) p0;
                View view = (View) p1;
                ((UsagePermissionPrompt) this.target).openUsageStats(view);
                return Unit.INSTANCE;
            }
            case 4: {
                DialogFactory factory = (DialogFactory) p0;
                DialogArgs args = (DialogArgs) p1;
                DialogStyle style = ((StyledDialogSpec) this.target).style;
                // Unlike most branches, this one returns a new dialog built from the arguments and
                // the target's style instead of Unit.
                return new StyledDialog(args, factory, style);
            }
            case 5: {
                SheetContainer container = (SheetContainer) p0;
                DialogButton button = (DialogButton) p1;
                // Only the positive button acts; any other button leaves settings and state
                // untouched.
                if (button == DialogButton.POSITIVE) {
                    ConfirmFlow flow = (ConfirmFlow) this.target;
                    ((SettingsStore) flow.settings).setFlag(true, 8L);
                    FlowState current = flow.state.current;
                    // The event carries the state that was current at the moment of the click.
                    flow.dispatch(new ConfirmedEvent(current));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                View view = (View) p0;
                CalendarEntry entry = (CalendarEntry) p1;
                long time = entry.timeMillis;
                // Opens the calendar at the entry's time
                Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                // The resulting URI is the calendar content URI plus a "time" segment and the
                // entry's millisecond timestamp, e.g. time 1000 gives a path ending in /time/1000.
                builder.appendPath("time");
                ContentUris.appendId(builder, time);
                Uri uri = builder.build();
                Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
                UsagePermissionDialogsLogic logic = (UsagePermissionDialogsLogic) this.target;
                ActivityLauncher.launch(logic.activityContext, intent, view);
                // Runs after the launch call returns; if launch throws, this step is skipped.
                UsagePermissionDialogsLogic.afterLaunch(logic);
                return Unit.INSTANCE;
            }
            case 7: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                SwitchOptionRow row = (SwitchOptionRow) this.target;
                CoroutineBuilders.launch(row.scope, null, new SwitchOptionClickTask(row, null), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                ListenerRow row = (ListenerRow) this.target;
                // Handled synchronously through the row's listener, with the row itself as the
                // argument, instead of a launched task.
                row.listener.onRowClicked(row);
                return Unit.INSTANCE;
            }
            case 9: {
                ContainerRef container = (DialogContainer) p0;
                View view = (View) p1;
                Context context = container.context;
                // The context comes from the dialog container, so the same context serves both the
                // clipboard lookup and the toast.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                String text = (String) this.target;
                // The same string is used as both the clip label and the clip text.
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 10: {
                SheetContainer container = (SheetContainer) p0;
                FloatingActionButton fab = (FloatingActionButton) ((View) p1).findViewById(R.id.large_fab);
                ColorPalette palette = ((ThemeProvider) ((ThemedFabRow) this.target).provider).getPalette();
                // The icon drawable and the button background are tinted from one palette read, so
                // they stay in step with the current theme.
                fab.getDrawable().setTint(palette.iconColor);
                ViewTints.setBackgroundTint(fab, palette.backgroundColor);
                return Unit.INSTANCE;
            }
            case 11: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                PagesOptionRow row = (PagesOptionRow) this.target;
                CoroutineBuilders.launch(row.scope, null, new PagesOptionClickTask(row, null), 3);
                return Unit.INSTANCE;
            }
            case 12: {
                ContainerRef container = (SheetContainer) p0;
                View itemView = (View) p1;
                // The item view must contain both the icon and the content text view; a missing id
                // leaves a null that fails on use.
                AppCompatImageView iconImage = (AppCompatImageView) itemView.findViewById(R.id.icon_image_view);
                TextView contentText = (TextView) itemView.findViewById(R.id.content_text_view);
                CaptionedIconRow row = (CaptionedIconRow) this.target;
                // The icon loads in a task on the container's launch state, while the caption
                // below is set at once, so text can show before the icon does.
                CoroutineBuilders.launch(container.launchState, null,
                        new IconLoadTask(row, itemView, iconImage, null), 3);
                contentText.setText(row.caption);
                return Unit.INSTANCE;
            }
            case 13: {
                SheetContainer container = (SheetContainer) p0;
                ViewGroup contentView = (ViewGroup) ((View) p1).findViewById(R.id.content_wrapper);
                TextView header = (TextView) contentView.findViewById(R.id.header_text_view);
                ImageView iconImageView = (ImageView) contentView.findViewById(R.id.icon_image_view);
                AppCompatTextView contentTextHybrid = (AppCompatTextView) contentView.findViewById(R.id.content_text_view_hybrid);
                FontPreviewRow row = (FontPreviewRow) this.target;
                FontSet fonts = row.entries;
                // The hybrid preview uses the set's default font, and the custom preview below
                // uses resolve(true, false), so the two texts show the two font choices side by
                // side.
                contentTextHybrid.setTypeface(fonts.defaultFont.typeface);
                BaseActivity activity = container.context;
                // Both preview strings join the same sender string with a different preview string
                // through the concatenation resource; only the third resource differs between
                // them.
                contentTextHybrid.setText(ResourceText.join(activity, R.string.concatenation_dot,
                        R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_enabled_preview, null, null, 24));
                AppCompatTextView contentTextCustom = (AppCompatTextView) contentView.findViewById(R.id.content_text_view_custom);
                FontSet fonts2 = row.entries;
                contentTextCustom.setTypeface(fonts2.resolve(true, false).typeface);
                contentTextCustom.setText(ResourceText.join(activity, R.string.concatenation_dot,
                        R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_disabled_preview, null, null, 24));
                // The wrapper is made fully transparent before the animation task starts, and that
                // task is given the wrapper along with the header, icon and both text views.
                contentView.setAlpha(0.0f);
                FontPreviewAnimation animation = new FontPreviewAnimation((FontPreviewRow) this.target, header,
                        container, iconImageView, contentView, contentTextHybrid, contentTextCustom, null);
                CoroutineBuilders.launch(container.launchState, null, animation, 3);
                return Unit.INSTANCE;
            }
            case 14: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                MostUsedTutorialRow row = (MostUsedTutorialRow) this.target;
                // The flag is cleared in memory and in shared preferences, so the tutorial stays
                // hidden for this row now and after a restart.
                row.showTutorial = false;
                Prefs.put(row.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
                return Unit.INSTANCE;
            }
            case 15: {
                View view = (View) p0;
                WeatherInfo info = (WeatherInfo) p1;
                WeatherHost weatherHost = (WeatherHost) ((WeatherCard) this.target).host;
                weatherHost.getClass();
                // Stays false unless launchActivity returns normally, so the Boolean result
                // reports whether the activity was started.
                boolean launched = false;
                try {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("uk.co.openweather", "uk.co.openweather.MainActivity");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    ActivityLauncher.launchActivity(weatherHost.source, intent, view);
                    launched = true;
                } catch (ActivityLaunchFailedException e) {
                }
                return Boolean.valueOf(launched);
            }
            case 16: {
                ButtonClickScope scope = (ButtonClickScope) p0;
                View view = (View) p1;
                ((GrantButton) ((Scheduler) this.target)).onClick(view);
                return Unit.INSTANCE;
            }
            case 17: {
                BundleCapture capture = (BundleCapture) p0;
                BundleRequest request = (BundleRequest) p1;
                // The scope and request arguments are only cast; the returned Intent depends only
                // on the target settings.
                return PurchaseSettings.toIntent((AppSettings) this.target);
            }
            case 18: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                ToggleOptionRow row = (ToggleOptionRow) this.target;
                // getClass() is called only for its null check: a null row throws
                // NullPointerException here instead of inside the task.
                row.getClass();
                ToggleOptionClickTask task = new ToggleOptionClickTask(row, false, null);
                CoroutineBuilders.launch(row.scope, null, task, 3);
                return Unit.INSTANCE;
            }
            case 19: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                ((PlaceholderRow) this.target).target.getClass();
                return Unit.INSTANCE;
            }
            case 20: {
                ContainerRef container = (SheetContainer) p0;
                View contentView2 = (View) p1;
                TextView header2 = (TextView) contentView2.findViewById(R.id.header_text_view);
                ImageView iconImageView2 = (ImageView) contentView2.findViewById(R.id.icon_image_view);
                View dotsColorButtonGroup = (MaterialButtonToggleGroup) contentView2.findViewById(R.id.dots_color_button_group);
                View dotsShapeButtonGroup = (MaterialButtonToggleGroup) contentView2.findViewById(R.id.dots_shape_button_group);
                // Header and icon start invisible; the animation task launched below receives both
                // views.
                header2.setAlpha(0.0f);
                iconImageView2.setAlpha(0.0f);
                PreviewStructure previewStructure = new PreviewStructure();
                BaseActivity activity = container.context;
                DotsPreviewRow row = (DotsPreviewRow) this.target;
                PreviewAppInfo.Companion.getClass();
                SharedPreferences prefs = row.prefs;
                PreviewDefaults.Companion.getClass();
                // The preview's app info is built from the activity and the row's feature
                // configuration before the pickers are hidden and the animation starts.
                previewStructure.appInfo = new PreviewAppInfo(activity, row.featureConfig);
                // The colour and shape pickers and their titles are removed from layout, leaving
                // only the preview.
                contentView2.findViewById(R.id.dots_color_title).setVisibility(View.GONE);
                dotsColorButtonGroup.setVisibility(View.GONE);
                contentView2.findViewById(R.id.dots_shape_title).setVisibility(View.GONE);
                dotsShapeButtonGroup.setVisibility(View.GONE);
                DotsPreviewAnimation animation = new DotsPreviewAnimation(header2, iconImageView2,
                        (DotsPreviewRow) this.target, previewStructure, null);
                CoroutineBuilders.launch(container.launchState, null, animation, 3);
                return Unit.INSTANCE;
            }
            case 21: {
                ButtonClickScope scope = (ButtonClickScope) p0;
                View view = (View) p1;
                ((ClickTargetImpl) (ClickTarget) this.target).handleClick();
                return Unit.INSTANCE;
            }
            case 22: {
                RowClickScope scope = (RowClickScope) p0;
                View view = (View) p1;
                LoadOptionRow row = (LoadOptionRow) this.target;
                LoadSource source = row.pendingLoad.source;
                // The load source is read from the row's pending load when the row is clicked, not
                // when this callback was created.
                LoadTask task = new LoadTask(row, null, source);
                LoadTaskRunner runner = new LoadTaskRunner(task, row, null);
                // Unlike the other row branches, this task is launched on row.target rather than
                // on a scope field.
                CoroutineBuilders.launch(row.target, null, runner, 3);
                return Unit.INSTANCE;
            }
            case 23: {
                SheetContainer container = (SheetContainer) p0;
                ViewGroup contentView3 = (ViewGroup) ((View) p1).findViewById(R.id.content_wrapper);
                TextView header3 = (TextView) contentView3.findViewById(R.id.header_text_view);
                AppCompatTextView content = (AppCompatTextView) contentView3.findViewById(R.id.content_text_view);
                ImageView iconImageView3 = (ImageView) contentView3.findViewById(R.id.icon_image_view);
                View expandButton = contentView3.findViewById(R.id.expand_button_image);
                // Wrapper, content text and expand button are hidden before the animation task
                // starts; all three are handed to that task.
                contentView3.setAlpha(0.0f);
                content.setVisibility(View.GONE);
                expandButton.setVisibility(View.GONE);
                CoroutineBuilders.launch(container.launchState, null,
                        new ExpandablePreviewAnimation((ExpandablePreviewRow) this.target, iconImageView3, contentView3,
                                container, header3, content, expandButton, null),
                        3);
                return Unit.INSTANCE;
            }
            case 24: {
                SheetContainer container = (SheetContainer) p0;
                DialogButton button = (DialogButton) p1;
                ((PermissionUsageActivity) this.target).finish();
                return Unit.INSTANCE;
            }
            case 25: {
                DialogContainer container = (DialogContainer) p0;
                View view = (View) p1;
                // The task is scoped to the target activity and receives the dialog container that
                // was clicked.
                CoroutineBuilders.launch(ActivityScopes.scopeOf((BaseActivity) this.target), null,
                        new DialogClickTask(container, null), 3);
                return Unit.INSTANCE;
            }
            case 26: {
                // Folds over context elements: p0 is the running count and p1 the next element,
                // compared against the element with the same key in the collector's context.
                int count = ((Number) p0).intValue();
                ContextElement element = (ContextElement) p1;
                ContextKey key = element.getKey();
                ContextElement collectElement = ((CheckedCollector) this.target).collectContext.get(key);
                // For the job key, matching is decided by the job hierarchy rather than by
                // identity of the elements.
                if (key == TaskJobs.KEY) {
                    TaskJob collectJob = (TaskJob) collectElement;
                    TaskJob parentJob = (TaskJob) element;
                    // Walks up the job hierarchy until the collecting job or a non-scoped job is reached
                    while (true) {
                        if (parentJob == null) {
                            break;
                        }
                        // Scoped jobs are skipped upward, so an emitting job that is a scoped
                        // child of the collecting job still counts as the collector's own job.
                        if (parentJob == collectJob || !(parentJob instanceof ScopedTaskJob)) {
                            break;
                        }
                        parentJob = parentJob.getParent();
                    }
                    // A walk that ends on null or on a different non-scoped job means the element
                    // came from another job, and this throws.
                    if (parentJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + parentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // Example: count 2 with a job whose scoped parent is the collecting job gives
                    // 3; if the collecting job is null and the walk also reached null, count stays
                    // 2.
                    return collectJob != null ? count + 1 : count;
                }
                // Any other mismatched element sets the count to Integer.MIN_VALUE; later matches
                // only add 1 each, so the total stays far below any real count.
                if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 27: {
                SelectionDialog dialog = (SelectionDialog) p0;
                int pos = ((Number) p1).intValue();
                SearchEngineSetting setting = (SearchEngineSetting) this.target;
                // Position -1 is stored straight away without confirmation; any other position
                // first opens a confirmation dialog that carries the chosen position.
                if (pos == -1) {
                    SharedPreferences.Editor editor = setting.prefs.edit();
                    editor.putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", pos);
                    editor.apply();
                } else {
                    SearchEngineChange change = new SearchEngineChange(setting, pos);
                    ConfirmCallback callback = new ConfirmCallback(1, change);
                    DialogActions.show(setting.host, callback);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                SelectionDialog dialog = (SelectionDialog) p0;
                List selection = (List) p1;
                // Turns a list-selection callback into a single-item one: exactly one item is
                // required, and that item goes to the target Combiner.
                if (selection.size() == 1) {
                    Combiner combiner = (Combiner) this.target;
                    // A null target Combiner is allowed and simply drops the selection; the size
                    // check above still runs.
                    if (combiner != null) {
                        combiner.invoke(dialog, Lists.first(selection));
                    }
                } else {
                    // An empty list or a list of two or more items is reported as an error instead
                    // of picking one item.
                    throw new IllegalStateException(("Single selection failed: Selection size of " + dialog + " is " + selection.size() + " instead of 1").toString());
                }
                return Unit.INSTANCE;
            }
            default: {
                ClickScopeBase scope = (ButtonClickScope) p0;
                View view = (View) p1;
                ActionButtonRow row = (ActionButtonRow) this.target;
                // Unlike the row branches, this launches in the scope taken from the click scope
                // argument, not from the target row.
                CoroutineBuilders.launch(scope.scope, null, new ActionButtonTask(row, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
