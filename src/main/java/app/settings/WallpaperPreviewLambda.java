/*
 * Implements a two-argument callback whose behaviour is fixed at construction by caseIndex: invoke
 * casts its two arguments, plus the stored owner and capturedValue, to the types that case
 * expects. It then binds text and images into views, launches a coroutine through
 * PromptRenderer.launch, or writes a computed width into a measure object. Every branch returns
 * Unit. Each branch casts without checking, so a creator must pair each caseIndex with matching
 * argument, owner and capturedValue types, or the call throws ClassCastException. Case 16 runs the
 * wallpaper collection's thumbnail-to-preview transition, loading the full image with Coil while
 * animating the preview from the thumbnail's bounds.
 */
package app.settings;

import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LiveData;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;
import android.view.animation.Interpolator;
import androidx.lifecycle.LifecycleOwnerKt;
import coil.request.SuccessResult;
import coil.util.CoilUtils;
import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import coil.Coil;
import coil.ImageLoader;
import dralalio.launcher.theming.ThemeProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.ui.RoundedImageView;

// Two-argument function object that bundles several lambda bodies; caseIndex picks the one invoke runs.
public final class WallpaperPreviewLambda extends LambdaBase implements Combiner {
    public final int caseIndex;
    /**
     * Receiver whose members a branch reads; its runtime type depends on caseIndex, for example a
     * WallpaperAdapter in case 5 and the image URL String in case 13.
     */
    public final Object owner;
    /**
     * Second value a branch uses, typed per case: a ThemeProvider in case 5, a Drawable in cases
     * 4, 10 and 13, an ItemViewHolder in case 16.
     */
    public final Object capturedValue;

    /**
     * caseIndex is fixed at construction and selects the branch of invoke; any value above 16
     * falls through to the default width-clamping branch rather than failing.
     */
    public WallpaperPreviewLambda(Object owner, int caseIndex, Object capturedValue) {
        // The 2 matches the two parameters that invoke takes.
        super(2);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Fetched once because every branch returns this same value.
        Unit unit = Unit.INSTANCE;
        Object capturedValue = this.capturedValue;
        Object owner = this.owner;
        switch (this.caseIndex) {
            case 0:
                ContainerRef loaderRef = (ContainerRef) first;
                View view = (View) second;
                ((PreviewLoaderHolder) owner).manager.load((AppLaunchRequest) capturedValue, null, null);
                return unit;

            // Cases 1 and 2 have the same shape and differ only in the type capturedValue is cast
            // to, which selects a different bind overload on the owner's binder.
            case 1:
                View view2 = (View) first;
                GalleryItem item = (GalleryItem) second;
                ((ItemBinder) owner).binder.bind(item, (ItemCallback) capturedValue, view2);
                return unit;

            case 2:
                View view3 = (View) first;
                GalleryItem item2 = (GalleryItem) second;
                ((ItemBinder) owner).binder.bind(item2, (ItemListener) capturedValue, view3);
                return unit;

            case 3:
                ViewBindScope coroutineScope = (ViewBindScope) first;
                TextView headerTextView = (TextView) ((View) second).findViewById(R.id.header_text_view);
                final Interpolator interpolator = TypingInterpolator.INSTANCE;
                final HeaderFont font = (HeaderFont) owner;
                headerTextView.setTypeface(font.getTypeface());
                // The header is made fully transparent before the TypewriterAnimation coroutine is
                // launched in the bind scope's context with the view, the typing interpolator and
                // the app source.
                headerTextView.setAlpha(0.0f);
                CoroutineScope headerScope = coroutineScope.coroutineContext;
                final AppListSource appSource = (AppListSource) capturedValue;
                PromptRenderer.launch(headerScope, null, new TypewriterAnimation(coroutineScope, headerTextView, interpolator, appSource, null), 3);
                return unit;

            // Plain synchronous bind: the owner's text and the captured icon go straight into the
            // two child views. Case 10 does the same with a LauncherItem label.
            case 4:
                final ViewBindScope coroutineScope2 = (ViewBindScope) first;
                final View view4 = (View) second;
                final AppCompatImageView iconImageView = (AppCompatImageView) view4.findViewById(R.id.icon_image_view);
                final TextView textView = (TextView) view4.findViewById(R.id.content_text_view);
                final TextSource textSource = (TextSource) owner;
                final CharSequence text = textSource.text;
                textView.setText(text);
                final Drawable icon = (Drawable) capturedValue;
                iconImageView.setImageDrawable(icon);
                return unit;

            case 5:
                final ContainerRef containerRef = (ContainerRef) first;
                final View view5 = (View) second;
                CoroutineScope previewScope = containerRef.scope;
                ViewRefs refs = new ViewRefs(view5);
                RecyclerView wallpaperRecyclerView = (RecyclerView) refs.recyclerView;
                final WallpaperAdapter adapter = (WallpaperAdapter) owner;
                wallpaperRecyclerView.setAdapter(adapter);
                final ThemeProvider theme = (ThemeProvider) capturedValue;
                // The context is resolved from the theme's wallpaperId, so the preview background
                // drawable below is read with that theme's resources.
                Context themedContext = theme.resolve(theme.wallpaperId);
                Drawable wallpaper = AppCompatResources.getDrawable(themedContext, R.drawable.hsi_preview_background);
                ImageView previewImageView = (RoundedImageView) refs.previewImage;
                previewImageView.setImageDrawable(wallpaper);
                // The layout manager can be null when none was set on the RecyclerView, hence the
                // check before scrolling to the first item.
                if (FeatureFlags.scrollOnBind) {
                    RecyclerView.LayoutManager layoutManager = wallpaperRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                // A new listener is attached on each invocation of this case.
                wallpaperRecyclerView.addOnLayoutChangeListener(new LayoutChangeListener(1, refs));
                // Loading starts only when the adapter holds no items, so binding again after
                // items arrived does not launch another PreviewLoadCoroutine.
                if (adapter.items.size() == 0) {
                    PromptRenderer.launch(previewScope, null, new PreviewLoadCoroutine(adapter, themedContext, containerRef, refs, null), 3);
                }
                return unit;

            case 6:
                ContainerRef keyRef = (ContainerRef) first;
                final Object key = second;
                final KeyHolder keyHolder = (KeyHolder) owner;
                final Object lastKey = keyHolder.lastKey;
                // Deduplicates keys: lastKey is recorded before launching, and the coroutine
                // starts only for a key unequal to the previous one. For keys A, A, B, it launches
                // on the first A and on B. The first key launches while lastKey is still null,
                // because equals(null) is false. A null key throws NullPointerException here.
                if (!key.equals(lastKey)) {
                    keyHolder.lastKey = key;
                    CoroutineScope keyScope = keyRef.scope;
                    final WallpaperAdapter adapter2 = (WallpaperAdapter) capturedValue;
                    PromptRenderer.launch(keyScope, null, new KeyChangeCoroutine(adapter2, keyRef, null), 3);
                }
                return unit;

            case 7:
                DialogInterface dialogHandle = (DialogInterface) first;
                View clickedView = (View) second;
                // The || short-circuits, so when notifications are unsupported the context is
                // never cast to PermissionHelper and the update path runs directly. With support
                // present, POST_NOTIFICATIONS must already be granted to take this path.
                if (!BuildFlags.notificationsSupported || ((PermissionHelper) ((NotificationState) owner).context).hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                    NotificationState self = (NotificationState) owner;
                    LifecycleOwner resultOwner = self.owner;
                    final Function0 updateAction = (Function0) capturedValue;
                    ObserverUtils.resolveResult(resultOwner, new DialogLambda(updateAction, 3, self));
                } else {
                    NotificationState self2 = (NotificationState) owner;
                    // Without the permission, the dialog handle goes to a PermissionRequest
                    // coroutine in the owner's scope instead of running the update action.
                    PermissionRequest coroutine = new PermissionRequest(self2, dialogHandle, null);
                    PromptRenderer.launch(self2.scope, null, coroutine, 3);
                }
                return unit;

            case 8:
                Entry accessibilityEntry = (EntryImpl) first;
                View targetView = (View) second;
                // The task runs in the lifecycleScope of the entry's source, so it is cancelled
                // when that lifecycle is destroyed.
                final CoroutineScope entryScope = LifecycleOwnerKt.getLifecycleScope(accessibilityEntry.source);
                final EntryLogger logger = (EntryLogger) owner;
                final EntryLogLine line = (EntryLogLine) capturedValue;
                PromptRenderer.launch(entryScope, null, new EntryLogTask(logger, line, null), 3);
                return unit;

            case 9:
                final ItemKey key2 = (ItemKey) first;
                final ViewMeasure measure2 = (ViewMeasure) second;
                final Container container = (Container) owner;
                final ItemSize cellSize = ((ItemSizes) container.lookup).find(key2);
                final Screen screen = (Screen) capturedValue;
                // The clamp result is divided by the display density before DpMath.toDp. For
                // example, 540 with density 2.0 gives 270.
                measure2.widthDp = DpMath.toDp(SizeMath.clamp(screen.bounds, cellSize.width) / container.view.getResources().getDisplayMetrics().density);
                return unit;

            case 10:
                ViewBindScope coroutineScope3 = (ViewBindScope) first;
                View view6 = (View) second;
                AppCompatImageView iconView = (AppCompatImageView) view6.findViewById(R.id.icon_image_view);
                TextView labelView = (TextView) view6.findViewById(R.id.content_text_view);
                final LauncherItem launcherItem = (LauncherItem) owner;
                final CharSequence itemLabel = launcherItem.label;
                labelView.setText(itemLabel);
                final Drawable iconDrawable = (Drawable) capturedValue;
                iconView.setImageDrawable(iconDrawable);
                return unit;

            case 11:
                ContainerRef modeRef = (ContainerRef) first;
                View clickedView2 = (View) second;
                final AllowMode allowMode = (AllowMode) owner;
                final CoroutineScope modeScope = allowMode.settings;
                final LauncherItem modeItem = (LauncherItem) capturedValue;
                // The mode change runs as a coroutine in the owner's settings scope, carrying the
                // owner and the captured item.
                PromptRenderer.launch(modeScope, null, new ModeCoroutine(allowMode, modeItem, null), 3);
                return unit;

            case 12:
                BindScope coroutineScope4 = (ViewBindScope) first;
                View view7 = (View) second;
                AppCompatImageView iconView2 = (AppCompatImageView) view7.findViewById(R.id.icon_image_view);
                TextView contentTextView = (TextView) view7.findViewById(R.id.content_text_view);
                View animatedView = view7.findViewById(R.id.container_to_animate);
                CoroutineScope revealScope = coroutineScope4.coroutineContext;
                Combiner binder = (Combiner) owner;
                CharSequence titleText = (CharSequence) capturedValue;
                // Both child views, the container to animate, the owner Combiner and the captured
                // title are handed to TextRevealCoroutine, which runs in the bind scope's context.
                PromptRenderer.launch(revealScope, null, new TextRevealCoroutine(animatedView, binder, view7, iconView2, contentTextView, titleText, null), 3);
                return unit;

            case 13:
                BindScope coroutineScope5 = (ViewBindScope) first;
                View contentView = (View) second;
                CoroutineScope imageScope = coroutineScope5.coroutineContext;
                Drawable imageDrawable = (Drawable) capturedValue;
                String imageUrl = (String) owner;
                // The owner is the image URL and capturedValue the drawable; both go to
                // ImageLoadCoroutine together with the bound view.
                PromptRenderer.launch(imageScope, null, new ImageLoadCoroutine(contentView, imageUrl, imageDrawable, null), 3);
                return unit;

            case 14:
                ContainerRef noticeRef = (ContainerRef) first;
                View visibilityView = (View) second;
                NoticeController controller = (NoticeController) owner;
                LauncherState locationNotice = controller.notice;
                EventTracker tracker = controller.tracker;
                BadgeQuery query = tracker.query;
                BadgeCallback badgeHandler = tracker.callback;
                // Registration with the notice happens before the binding is observed and the
                // controller hidden, so the badge callback is in place first.
                locationNotice.register(new BadgeRegistration(query, badgeHandler));
                BindingHolder holder = (BindingHolder) capturedValue;
                LiveData binding = holder.binding;
                ObserverUtils.observe(controller.host, binding, false, null, 4);
                // Hides the controller once the registration and observation above are set up.
                controller.setVisible(false);
                return unit;

            case 15:
                DialogInterface permDialogHandle = (DialogInterface) first;
                View permClickedView = (View) second;
                final CoroutineScope permissionScope = ((PermissionUsage) owner).settings;
                final PermissionUsage permUsage = (PermissionUsage) owner;
                final PermissionItem usageTarget = (PermissionItem) capturedValue;
                PromptRenderer.launch(permissionScope, null, new PermissionCoroutine(permUsage, usageTarget, permDialogHandle, null), 3);
                return unit;

            case 16:
                View collectionView = (View) first;
                WallpaperSelection selection = (WallpaperSelection) second;
                final WallpaperCollectionActivity activity2 = ((CollectionHolder) owner).activity;
                ImageView thumbnailView = ((ItemViewHolder) capturedValue).expandIndicator;
                // Shared flag handed to the fetch listener and the animation end action; it stays
                // true only while the animated open is under way.
                Ref.BooleanRef openPending = new Ref.BooleanRef();
                openPending.element = true;
                // Interaction is disabled, scrolling stopped and the selection marked busy before
                // anything starts, so another item cannot begin opening during the transition.
                activity2.interactionEnabled = false;
                RecyclerView collectionRecyclerView = activity2.recyclerView;
                collectionRecyclerView.stopScroll();
                SelectionController selectionController = activity2.selectionController;
                selectionController.setBusy(true);
                // The activity keeps the thumbnail as the source view of the transition.
                activity2.sourceImageView = thumbnailView;
                // Animate into the full preview only when the thumbnail has already finished loading.
                if (CoilUtils.result(thumbnailView) != null
                        && CoilUtils.result(thumbnailView) instanceof SuccessResult) {
                    ImageView fullImageView = activity2.previewImageView;
                    WallpaperInfo info = selection.info;
                    // Joins a base URL with the wallpaper's path to address the full-size image.
                    String url = UrlUtils.join("https://wallpapers.example/", info.path);
                    ImageLoader imageLoader = Coil.imageLoader(fullImageView.getContext());
                    Context context = fullImageView.getContext();
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                    requestBuilder.data(url);
                    requestBuilder.target(fullImageView);
                    String previewKey = info.previewKey;
                    // Lets Coil show the cached thumbnail, found under previewKey, as the
                    // placeholder while the full image loads. With no previewKey there is no
                    // placeholder key.
                    requestBuilder.placeholderMemoryCacheKey(previewKey != null ? new MemoryCache.Key(previewKey, MapsKt.emptyMap()) : null);
                    // The key combines path and list position, so "a/b.jpg" at position 3 gives
                    // "a/b.jpg|3". The same text keys both the memory and disk cache.
                    String cacheKeyText = info.path + "|" + selection.listPosition;
                    requestBuilder.memoryCacheKey(cacheKeyText != null ? new MemoryCache.Key(cacheKeyText, MapsKt.emptyMap()) : null);
                    requestBuilder.diskCacheKey(cacheKeyText);
                    requestBuilder.listener(new FetchListener(openPending, activity2, openPending, 25));
                    // The request is enqueued before the animation starts, so loading and
                    // animating run at the same time.
                    imageLoader.enqueue(requestBuilder.build());
                    ImageView animatedPreview = activity2.previewImageView;
                    AnimationEndAction endAction = new AnimationEndAction(activity2, 14, openPending);
                    // Computes the start and end rectangles, clip start and start scale that map
                    // the thumbnail onto the preview view.
                    TransitionBounds bounds = PromptRenderer.computeBounds(thumbnailView, animatedPreview);
                    // A top-left pivot anchors scaling at the corner, matching the X and Y
                    // animators that move the view from the start rectangle's left and top.
                    animatedPreview.setPivotX(0.0f);
                    animatedPreview.setPivotY(0.0f);
                    AnimatorSet set = new AnimatorSet();
                    // The 16 dp corner radius is converted to pixels, then divided by startScale
                    // because the view is drawn scaled down. At density 3 and scale 0.25, 48 px
                    // becomes 192, which appears as 48 px on screen, and the radius runs to 0 at
                    // full size.
                    float radius = 16 * animatedPreview.getResources().getDisplayMetrics().density;
                    float startScale = bounds.scale;
                    RectF clipStart = bounds.clipStart;
                    RectF endRect = bounds.end;
                    AnimatorSet.Builder builder = set.play(PromptRenderer.clipAnimator(animatedPreview,
                            clipStart, endRect, radius / startScale, 0.0f));
                    RectF startRect = bounds.start;
                    builder.with(ObjectAnimator.ofFloat(animatedPreview, View.X,
                            new float[]{startRect.left, endRect.left}));
                    builder.with(ObjectAnimator.ofFloat(animatedPreview, View.Y,
                            new float[]{startRect.top, endRect.top}));
                    builder.with(ObjectAnimator.ofFloat(animatedPreview, View.SCALE_X,
                            new float[]{startScale, 1.0f}));
                    builder.with(ObjectAnimator.ofFloat(animatedPreview, View.SCALE_Y,
                            new float[]{startScale, 1.0f}));
                    set.addListener(new RevealEndListener(animatedPreview, endAction));
                    set.setInterpolator(new DecelerateInterpolator());
                    // Clip, position and scale all share the 300 ms duration and the decelerating
                    // interpolator.
                    set.setDuration(300L);
                    set.start();
                    // The view is made visible only after start, so the first frame it shows
                    // already uses the animators' start values instead of flashing at full size.
                    animatedPreview.setVisibility(View.VISIBLE);
                } else {
                    // Without a successful thumbnail result there is no animated open, so the flag
                    // is cleared and control goes to the activity callback through the result
                    // owner.
                    openPending.element = false;
                    ActivityCallback callback = new ActivityCallback(activity2, 0);
                    ObserverUtils.resolveResult(activity2.resultOwner(), new ResultAdapter(2, callback));
                }
                return unit;

            default:
                // Same width computation as case 9, but the limit comes from capturedValue's width
                // value instead of the screen bounds.
                final ItemKey searchKey = (ItemKey) first;
                final ViewMeasure result = (ViewMeasure) second;
                final UsageAdapter adapter3 = (UsageAdapter) owner;
                final ItemSize size = ((ItemSizes) adapter3.host).find(searchKey);
                final ItemSize limiter = (ItemSize) capturedValue;
                result.widthDp = DpMath.toDp(SizeMath.clamp(limiter.width.value, size.width) / adapter3.view.getResources().getDisplayMetrics().density);
                return unit;
        }
    }

}
