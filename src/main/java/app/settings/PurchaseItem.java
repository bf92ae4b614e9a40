/*
 * Bundles many unrelated roles into one class: the constructor picks a `kind` and fills the two
 * untyped slots `primary` and `secondary`, and each method casts those slots to the types its role
 * needs. A method therefore works only on an instance built by the matching constructor, for
 * example `encodeEvent` on kind 6, `parseResponse` on kind 8 or `toString` formatting on kind 11.
 * The roles include encoding metadata events into a reused buffer, adding HTTP headers and query
 * parameters, watching a settings URI, toggling a screenshot overlay, delegating action-mode
 * callbacks, routing function calls by name and posting work to handlers or runners. The static
 * `sharedInstance` is the only state shared across instances, and `unregisterObserver` clears it.
 */
package app.settings;

import kotlin.Unit;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.ParseServerResponseException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.WeakHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.InlineClassDescriptor;

import org.json.JSONObject;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;

public final class PurchaseItem implements SettingSource, ActionMode.Callback, ClickDispatcher, TaskContinuation, TaskProvider, ResponseParser {
    /**
     * unregisterObserver reads this under the class lock, unregisters its observer only when both
     * slots are non-null, then sets it to null in every case.
     */
    public static PurchaseItem sharedInstance;
    // Selects which role this instance plays; primary and secondary hold role-specific state.
    public final int kind;
    /**
     * What these two slots hold depends on kind: for kind 6 a byte stream and a data stream over
     * it, for kind 5 a URL string and a request factory, for kind 0 a context and its observer.
     */
    public Object primary;
    public Object secondary;

    /**
     * Only kind 6 allocates state here; every other kind leaves both slots null.
     */
    public PurchaseItem(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                {
                    // Reusable buffer for encodeEvent.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                    // The 512-byte size is only the starting capacity; the stream grows when an
                    // event is larger.
                    this.primary = stream;
                    // The data stream writes straight into the byte stream in primary, so
                    // resetting primary in encodeEvent also discards what this stream wrote.
                    this.secondary = new DataOutputStream(stream);
                    return;
                }
            default:
                this.primary = null;
                this.secondary = null;
                return;
        }
    }

    /**
     * Only kind is set, so both slots start null.
     */
    public PurchaseItem(int i, boolean z) {
        this.kind = i;
    }

    public PurchaseItem(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The argument order is crossed: the first object goes to secondary and the second to primary.
     */
    public PurchaseItem(Object obj, int i, Object obj2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * A null URL throws before any slot is assigned; otherwise the URL goes to primary and the
     * factory to secondary.
     */
    public PurchaseItem(String str, RequestFactory requestFactory) {
        this.kind = 5;
        if (str != null) {
            this.secondary = requestFactory;
            this.primary = str;
            return;
        }
        throw new IllegalArgumentException("url must not be null.");
    }

    public PurchaseItem(HomeActivity homeActivity, ScreenshotListener listener) {
        this.kind = 12;
        this.primary = listener;
        this.secondary = homeActivity;
        Ref.ObjectRef viewRef = new Ref.ObjectRef();
        View container = homeActivity.container;
        ViewGroup group = null;
        // Looks for a screenshot overlay that an earlier construction added to the activity's
        // container.
        View view = (container == null ? null : container).findViewById(R.id.screenshot_listener);
        viewRef.element = view;
        // Works as a toggle: if the overlay is already present it is removed and no listeners are
        // attached, so a second construction undoes the first.
        if (view != null) {
            ViewGroup container1 = homeActivity.container;
            (container1 != null ? container1 : group).removeView(view);
        } else {
            LayoutInflater layoutInflater = homeActivity.getLayoutInflater();
            ViewGroup container1 = homeActivity.container;
            // Inflated with attachToRoot false so the container supplies layout parameters, then
            // added explicitly on the next line.
            View inflated = layoutInflater.inflate(R.layout.home_view_screenshot_listener,
                    container1 == null ? null : container1, false);
            viewRef.element = inflated;
            ViewGroup container2 = homeActivity.container;
            (container2 != null ? container2 : group).addView(inflated);
            // Both the long-press and click handlers receive this same holder and the overlay
            // holder, so they share whatever value one of them stores; the click handler also
            // receives this instance.
            Ref.ObjectRef longPressRef = new Ref.ObjectRef();
            ((View) viewRef.element).setOnLongClickListener(new LongPressAction(homeActivity, longPressRef, viewRef, 0));
            ((View) viewRef.element).setOnClickListener(new ClickHandler(longPressRef, homeActivity, viewRef, this, 1));
        }
    }

    /**
     * Kind 11 keeps the row in secondary and leaves primary null, so toString on a fresh instance
     * yields "[ ] null".
     */
    public PurchaseItem(GoalRow row) {
        this.kind = 11;
        this.secondary = row;
    }

    public PurchaseItem(Collection collection) {
        this.kind = 13;
        this.primary = collection;
        Iterable iterable = (Iterable) collection;
        // The list is presized with IterableUtils.sizeOrDefault, passing 10 as the default.
        ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
        for (ListEntry entry : (Iterable<ListEntry>) iterable) {
            arrayList.add(entry.key);
        }
        // Keys are collected in iteration order, one per entry, so duplicate keys stay duplicated.
        this.secondary = new EntryKeys(arrayList);
    }

    /**
     * Both animation constructors use kind 7; this one fills primary and leaves secondary null,
     * the next does the reverse.
     */
    public PurchaseItem(Animation animation) {
        this.kind = 7;
        this.primary = animation;
    }

    public PurchaseItem(Animator animator) {
        this.kind = 7;
        this.secondary = animator;
    }

    public PurchaseItem(Context context) {
        this.kind = 0;
        this.primary = context;
        ScreenshotObserver observer = new ScreenshotObserver(null);
        this.secondary = observer;
        // The true flag also reports changes on descendant URIs; unregisterObserver is the
        // matching teardown for sharedInstance.
        context.getContentResolver().registerContentObserver(SettingsUris.uri, true, observer);
    }

    public PurchaseItem(Context context, int i, int i2) {
        this.kind = 10;
        Drawable drawable = ContextCompat.getDrawable(context, i);
        // The drawable resource is rasterized once at its intrinsic width and height; drawBitmapTo
        // later hands out this same bitmap.
        this.primary = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        // getResult returns this size unchanged for every request.
        this.secondary = new PixelSize(i2, 0, -1);
    }

    public PurchaseItem(KSerializer kSerializer) {
        this.kind = 8;
        this.primary = kSerializer;
        // parseResponse uses this reader to fetch the body and the serializer in primary to decode
        // it.
        this.secondary = new ResponseReader(13);
    }

    // Renders the view group into a PNG bitmap and saves it off the main thread.
    public static final Object captureScreenshot(PurchaseItem purchaseItem, ViewGroup viewGroup, Continuation continuation) {
        purchaseItem.getClass();
        // The bitmap matches the view group's current size; a width or height of zero makes
        // createBitmap throw IllegalArgumentException.
        Bitmap createBitmap = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        // The name is built from two-digit year, month and day, then 24-hour hour, minute and
        // second, so two captures within the same second get the same name.
        String str = "Screenshot_" + DateFormat.format("yyMMdd-HHmmss", Calendar.getInstance()) + ".png";
        // Drawing happens on the calling thread before the switch to the IO dispatcher, so only
        // the PNG write runs in the background.
        viewGroup.draw(new Canvas(createBitmap));
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new SaveImageTask((HomeActivity) purchaseItem.secondary, str, 1, null, "image/png", null, new BitmapPngWriter(createBitmap, null), null), continuation);
        // The suspension marker has to be passed up unchanged so the caller suspends; otherwise
        // the save has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static void addHeader(HttpRequest request, String str, String str2) {
        // Null values are skipped, so the header is left out instead of being sent as "null"; a
        // later call with the same name replaces the earlier value.
        if (str2 != null) {
            ((HashMap) request.headers).put(str, str2);
        }
    }

    /**
     * Fixed client headers go in first, then device and OS fields, any of which may be dropped
     * when null; the installation ID is read from the request's ID source at call time.
     */
    public static void addAppHeaders(HttpRequest request, SettingsRequest settingsRequest) {
        addHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.googleAppId);
        addHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        addHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.2");
        addHeader(request, "Accept", "application/json");
        addHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.deviceModel);
        addHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settingsRequest.osBuildVersion);
        addHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settingsRequest.osDisplayVersion);
        addHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdSource) settingsRequest.idSource).getInstallIds().crashlyticsId);
    }

    public static synchronized void unregisterObserver() {
        PurchaseItem purchaseItem = sharedInstance;
        if (!(purchaseItem == null || purchaseItem.primary == null || purchaseItem.secondary == null)) {
            ((Context) purchaseItem.primary).getContentResolver().unregisterContentObserver((ScreenshotObserver) sharedInstance.secondary);
        }
        sharedInstance = null;
    }

    public static HashMap buildReportParams(SettingsRequest settingsRequest) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", settingsRequest.buildVersion);
        hashMap.put("display_version", settingsRequest.displayVersion);
        // The integer source is sent as decimal text, so a source of 4 becomes "4".
        hashMap.put("source", Integer.toString(settingsRequest.source));
        String str = settingsRequest.instanceId;
        // The instance entry is added only when the ID is neither null nor empty.
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(actionMode, menu);
    }

    @Override
    public final PendingTask mapBooleanToResult(Object obj) {
        Boolean bool = (Boolean) obj;
        // The boolean is wrapped in a task and queued on the service hub's serial worker; the
        // caller receives the pending task, not a result.
        return ((SerialWorker) ((ServiceHub) this.secondary).worker).enqueue(new BoolTaskAction(this, 4, bool));
    }

    @Override
    public final void drawBitmapTo(PixelSize size, ImageTarget target) {
        // The requested size is ignored and the prebuilt bitmap is delivered as-is.
        target.deliver((Bitmap) this.primary, null, false);
    }

    @Override
    public final Object getResult(ImageRequest request, Continuation continuation) {
        // Returns straight away without suspending.
        return (PixelSize) this.secondary;
    }

    public final Node resolveTask(TaskRunner runner, Node node) {
        Intrinsics.checkNotNull(runner);
        // Nodes other than function calls pass through unchanged.
        if (!(node instanceof FunctionCall)) {
            return node;
        }
        FunctionCall call = (FunctionCall) node;
        ArrayList list = call.arguments;
        HashMap hashMap = (HashMap) this.primary;
        String str = call.name;
        // Falls back to the default handler when no handler is registered for the name.
        return (hashMap.containsKey(str) ? (FunctionHandler) hashMap.get(str) : (FunctionHandler) this.secondary).invoke(str, runner, list);
    }

    public final void postToHandler(UpdateEvent event) {
        synchronized (event) {
        }
        // When no handler is set, the event is dropped without notice.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new EventDispatchTask(this, event, 1));
        }
    }

    public final void registerEntries(FunctionHandler handler) {
        // The handler is stored under every name it declares; a name that is already registered is
        // overwritten by the newest handler.
        for (FunctionName name : (ArrayList<FunctionName>) handler.names) {
            ((HashMap) this.primary).put(name.toString(), handler);
        }
    }

    @Override
    public final Object readSettingString(String key) {
        String str2 = null;
        Context context = (Context) this.primary;
        if (context != null) {
            // No read happens on a direct-boot device until the user has unlocked it; in that
            // case, or with a null context, the result is null.
            if (!BootState.supportsDirectBoot() || BootState.isUserUnlocked(context)) {
                try {
                    ValueReader reader = new ValueReader(18);
                    reader.owner = this;
                    reader.key = key;
                    String str3;
                    try {
                        str3 = (String) reader.read();
                    } catch (SecurityException unused) {
                        long clearCallingIdentity = Binder.clearCallingIdentity();
                        try {
                            str3 = (String) reader.read();
                        } finally {
                            Binder.restoreCallingIdentity(clearCallingIdentity);
                        }
                    }
                    str2 = str3;
                } catch (IllegalStateException | SecurityException | NullPointerException unused2) {
                }
            }
        }
        return str2;
    }

    public final JSONObject parseJsonResponse(HttpResponse response) {
        Log.isLoggable("FirebaseCrashlytics", 2);
        int i = response.code;
        JSONObject jSONObject = null;
        // Only status codes 200 through 203 are parsed; any other code, or a body that is not
        // valid JSON, returns null.
        if (i == 200 || i == 201 || i == 202 || i == 203) {
            String str = response.body;
            try {
                jSONObject = new JSONObject(str);
            } catch (Exception unused) {
            }
        }
        return jSONObject;
    }

    public final String serializeReports(Json format) {
        KSerializer serializer = JsonArray.Companion.serializer();
        Iterable iterable = (Iterable) (Collection) this.primary;
        ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
        for (ListEntry entry : (Iterable<ListEntry>) iterable) {
            CharSequence title = entry.title;
            CharSequence subtitle = entry.subtitle;
            String s;
            // Each entry becomes one string: the title alone, or the title, a newline and the
            // subtitle, so title "A" with subtitle "B" gives "A\nB".
            if (subtitle == null) {
                s = title.toString();
            } else {
                s = title + "\n" + subtitle;
            }
            InlineClassDescriptor descriptor = (InlineClassDescriptor) JsonElementKt.getJsonUnquotedLiteralDescriptor();
            list.add(s == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(s));
        }
        // The strings are encoded as a single JSON array in the collection's order.
        return format.encodeToString(serializer, new JsonArray(list));
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        ViewGroup group = ((ActivityDelegate) this.secondary).subDecor;
        // Insets are requested before delegating, so the decor is laid out again while the action
        // mode is prepared.
        ViewCompat.requestApplyInsets(group);
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(actionMode, menu);
    }

    public final void enqueueRequest(WorkToken token, LaunchExtras extras) {
        // The processor from primary and the given token and extras go into a start task, which
        // runs on the runner held in secondary.
        StartWorkTask task = new StartWorkTask((WorkProcessor) this.primary, token, extras, 6, false);
        ((TaskRunner) this.secondary).execute(task);
    }

    @Override
    public final Object get() {
        // Each call builds a new instance from fresh values of the two providers.
        return new ServiceInstance((Context) ((TaskProvider) this.primary).get(), (ServiceConfig) ((TaskProvider) this.secondary).get());
    }

    public final void enqueueWithFlag(WorkToken token, int i) {
        TaskRunner runner = (TaskRunner) this.secondary;
        // Mirrors enqueueRequest, but queues a stop task carrying the given flag.
        runner.execute(new StopWorkTask((WorkProcessor) this.primary, token, false, i));
    }

    public final byte[] encodeEvent(MetadataEvent event) {
        ByteArrayOutputStream stream = (ByteArrayOutputStream) this.primary;
        // The buffer is reused, so each call clears the previous event; overlapping calls on one
        // instance would corrupt each other's output.
        stream.reset();
        DataOutputStream output = (DataOutputStream) this.secondary;
        try {
            // The layout is scheme bytes, a zero byte, value bytes, a zero byte, two 8-byte
            // big-endian longs, then the message data; scheme "ab" with a null value and 3 data
            // bytes gives 2+1+0+1+8+8+3 = 23 bytes.
            output.writeBytes(event.schemeId);
            output.writeByte(0);
            String value = event.value;
            output.writeBytes(value == null ? "" : value);
            output.writeByte(0);
            output.writeLong(event.durationMs);
            output.writeLong(event.id);
            output.write(event.messageData);
            output.flush();
            return stream.toByteArray();
        } catch (IOException e) {
            // IOException is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean isEnabled() {
        // Always reports disabled.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(actionMode);
        ActivityDelegate delegate = (ActivityDelegate) this.secondary;
        if (delegate.actionModePopup != null) {
            // Cancels a pending show of the action-mode popup so it cannot appear after the mode
            // ends.
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            ViewPropertyAnimatorCompat animator = delegate.fadeAnimation;
            if (animator != null) {
                // Any running fade is cancelled first so two animations do not drive the same
                // alpha.
                animator.cancel();
            }
            animator = ViewCompat.animate(delegate.actionModeView);
            animator.alpha(0.0f);
            delegate.fadeAnimation = animator;
            animator.setListener(new FadeOutListener(2, this));
        }
        // Cleared before insets are requested and the finish hook runs, so both see no active
        // mode.
        delegate.actionMode = null;
        ViewGroup group = delegate.subDecor;
        ViewCompat.requestApplyInsets(group);
        delegate.onActionModeFinished();
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(actionMode, menuItem);
    }

    public final void postUpdate(UpdateInfo update) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            // As in postToHandler, nothing is posted when primary holds no handler.
            handler.post(new TaskDispatcher(this, 21, update));
        }
    }

    @Override
    public final Object parseResponse(ServerRequest request, Json format) throws ParseServerResponseException {
        ResponseReader reader = (ResponseReader) this.secondary;
        reader.getClass();
        // The body is read through the reader's static helper, not through the reader instance.
        String body = ResponseReader.readBody(request);
        try {
            return format.decodeFromString((KSerializer) this.primary, body);
        } catch (SerializationException e) {
            // A decode failure is rethrown as the app's parse exception with code 2; failures
            // while reading the body are not caught here.
            throw new ParseServerResponseException(2, e);
        }
    }

    @Override
    public final String toString() {
        // Only kind 11 has a custom format; every other kind uses Object's default string.
        if (this.kind != 11) {
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder("[ ");
        if (((GoalVariable) this.primary) != null) {
            // Prints exactly the first nine strengths, so the array must hold at least nine
            // values.
            for (int i = 0; i < 9; i++) {
                stringBuilder.append(((GoalVariable) this.primary).strengths[i]);
                stringBuilder.append(" ");
            }
        }
        stringBuilder.append("] ");
        stringBuilder.append((GoalVariable) this.primary);
        return stringBuilder.toString();
    }

    public final TrackSink trackForType(int type) {
        int index = 0;
        while (true) {
            // Searches the type array in order alongside the parallel track array in secondary and
            // returns the track at the first matching index.
            int[] types = (int[]) this.primary;
            if (index >= types.length) {
                break;
            }
            if (type == types[index]) {
                return ((SampleTrack[]) this.secondary)[index];
            }
            index++;
        }
        // With no match the error is logged and a discarding sink is returned, so samples of that
        // type are thrown away instead of raising an error.
        Log.e("ChunkOutput", "Unmatched track of type: " + type);
        return new DiscardingTrackSink();
    }
}
