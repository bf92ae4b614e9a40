/*
 * Holds one object in `value`, with `kind` recording which constructor or kind code made it, and
 * the methods cast `value` to whatever type they need. The holder can be a per-user quiet-mode
 * map, a ConsentKey to ConsentState map with a compact string form, an OutputWriter that writes
 * tagged fields, a list of constraint controllers, a cached thread pool, or a target that listener
 * callbacks forward to. Calling a method meant for another kind fails with ClassCastException on
 * that cast. For kind 11, `parse` reads the string that `toString` writes.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.icu.text.Transliterator;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.UserHandle;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.location.LocationResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MultiTypeHolder
        implements
        IconListener,
        LastLocationListener,
        RequestSender,
        ResultListener,
        SessionStartListener,
        CancelListener,
        TextTransformer,
        FailureCallback {
    /**
     * Kind codes set by the constructors here are 7, 15, 9, 5 and 11, plus any code passed in;
     * only `toString` and the int-only constructor branch on it.
     */
    public final int kind;
    /**
     * Mutable and public; its runtime type must match the kind, or the casts in the methods below
     * throw.
     */
    public Object value;

    public MultiTypeHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Builds a user-to-quiet-mode map for kind 7; `isEnabledFor` is the reader.
     */
    public MultiTypeHolder(Cache cache) {
        this.kind = 7;
        ArrayList<UserHandle> users = cache.getUsers();
        Map map;
        if (users.size() > 1) {
            // The table is sized from the user count, with a floor of 16 so that a small count
            // still gets at least the default table size.
            int capacity = kotlin.collections.MapsKt.mapCapacity(IterableUtils.sizeOrDefault(users, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (Object obj : users) {
                UserHandle userHandle = (UserHandle) obj;
                // Quiet mode is queried only when BuildFlags.quietModeSupported is set. Otherwise every user
                // maps to false. LinkedHashMap keeps the order users were returned in.
                linkedHashMap.put(userHandle, BuildFlags.quietModeSupported ? PlatformUtils.isQuietModeEnabled(cache.userManager, userHandle) : false);
            }
            map = linkedHashMap;
        } else {
            // With zero or one user, no map is built, so `isEnabledFor` returns false for every
            // user. The empty map is immutable, but only reads are made on it here.
            map = java.util.Collections.EMPTY_MAP;
        }
        this.value = map;
    }

    /**
     * The writer gets a back-reference to this holder so that element writers, given
     * `outputWriter.holder`, can call the field methods below. The null check runs before that
     * assignment.
     */
    public MultiTypeHolder(OutputWriter outputWriter) {
        this.kind = 15;
        if (outputWriter == null) {
            throw new NullPointerException("output");
        }
        this.value = outputWriter;
        outputWriter.holder = this;
    }

    /**
     * Seven controllers, with the fourth tracker shared by five of them. The list order is the
     * order `dispatchEvent` tests them in.
     */
    public MultiTypeHolder(StateTrackers descriptorSource) {
        this.kind = 9;
        StateTracker d = (StateTracker) descriptorSource.fourth;
        this.value = java.util.Arrays.asList(new ConstraintController[]{new ConstraintController((StateTracker) descriptorSource.first, 0), new ConstraintController((ReceiverStateTracker) descriptorSource.second, 1), new ConstraintController((StateTracker) descriptorSource.third, 4), new ConstraintController(d, 2), new ConstraintController(d, 3), new NetworkNotRoamingEntry(d), new NetworkUnmeteredEntry(d)});
    }

    public MultiTypeHolder(WorkerThreadFactory workerThreadFactory) {
        this.kind = 5;
        // Core size 0, no upper bound and a SynchronousQueue mean each task goes straight to an
        // idle thread or to a new one, and no task waits in a queue; idle threads end after 60
        // seconds.
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), workerThreadFactory);
    }

    public MultiTypeHolder(EnumMap<ConsentKey, ConsentState> enumMap) {
        this.kind = 11;
        // Copies into a fresh EnumMap, so later changes to the caller's map do not reach this
        // holder.
        EnumMap<ConsentKey, ConsentState> enumMap2 = new EnumMap<>(ConsentKey.class);
        this.value = enumMap2;
        enumMap2.putAll(enumMap);
    }

    /**
     * Gives each kind an empty default. Kind 16 leaves `value` null, and any kind other than 4, 11
     * or 16 gets an empty LinkedHashMap, which `addEntries` expects.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.value = new ParentViewGroup(SurveyQuestionType.class);
                return;
            case 11:
                this.value = new EnumMap(ConsentKey.class);
                return;
            case 16:
                return;
            default:
                this.value = new LinkedHashMap();
                return;
        }
    }

    // Format: '1' followed by one state code per key, in key order.
    public static MultiTypeHolder parse(String encoded) {
        EnumMap enumMap = new EnumMap(ConsentKey.class);
        // The string must have at least one character per key after the leading '1'; with 5 keys,
        // a 6-character string is the shortest accepted. Extra trailing characters are ignored.
        if (encoded.length() > ConsentKey.values().length && encoded.charAt(0) == '1') {
            int position = 1;
            for (ConsentKey consentKey : ConsentKey.values()) {
                int next = position + 1;
                char code = encoded.charAt(position);
                // A code character that matches no state leaves the key UNSET; the states are
                // searched in declaration order, and the first match wins.
                ConsentState consentState = ConsentState.UNSET;
                ConsentState[] values = ConsentState.values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    ConsentState candidate = values[index];
                    if (candidate.code == code) {
                        consentState = candidate;
                        break;
                    }
                    index++;
                }
                enumMap.put(consentKey, consentState);
                position = next;
            }
            return new MultiTypeHolder(enumMap);
        }
        // A string that is too short or lacks the leading '1' yields an empty consent map, which
        // `toString` then writes as UNSET for every key.
        return new MultiTypeHolder(11);
    }

    @Override // app.settings.IconListener
    public void onIconChanged(IconEvent iconEvent) {
        // Runs the icon update as a coroutine in the section's header scope, carrying the new
        // drawable and the section's callback.
        Drawable drawable = iconEvent.icon;
        SectionHolder sectionHolder = (SectionHolder) this.value;
        CoroutineUtils.launch((Scope2) sectionHolder.headerContainer, null,
                new IconBlock((ActionCallback) sectionHolder.callback, drawable, sectionHolder, null), 3);
    }

    @Override // app.settings.SessionListener
    public void onSessionStart() {
        SectionHolder sectionHolder = (SectionHolder) this.value;
        CoroutineUtils.launch((Scope2) sectionHolder.headerContainer, null, new LinkBlock(sectionHolder, null), 3);
    }

    @Override
    public void sendCancel() {
        ProxyHolder proxyHolder = (ProxyHolder) this.value;
        try {
            ClientProxy clientProxy = (CancelClientProxy) proxyHolder;
            // The parcel comes from the proxy, not from Parcel.obtain, and is recycled after the
            // call whether the call throws or not.
            Parcel obtain = clientProxy.obtainParcel();
            try {
                // Code 2, one-way and with no reply parcel. The call does not wait for the remote
                // side, and a RemoteException is dropped.
                clientProxy.binder.transact(2, obtain, null, IBinder.FLAG_ONEWAY);
            } finally {
                obtain.recycle();
            }
        } catch (RemoteException unused) {
        }
    }

    /**
     * The element sits between a tag of type 3 and a tag of type 4 for the same field; `writeNull`
     * and `writeEndGroup` write these two tags on their own.
     */
    public void writeElement(int field, Object item, ElementWriter elementWriter) {
        Element element = (Element) item;
        OutputWriter outputWriter = (OutputWriter) this.value;
        outputWriter.writeTag(field, 3);
        elementWriter.writeTo(element, outputWriter.holder);
        outputWriter.writeTag(field, 4);
    }

    @Override // app.settings.LastLocationListener
    public void onLastLocation(LastLocationRequest lastLocationRequest) {
        // Throws NullPointerException here if the request is null, before any callback runs.
        lastLocationRequest.getClass();
        List<Location> list = ((LocationResult) value).getLocations();
        // Delivers the newest location, the last in the list, or null when the result holds none.
        Location location = list.isEmpty() ? null : list.get(list.size() - 1);
        lastLocationRequest.resultCallback.deliver(location);
        // After delivering, asks the client for a fresh current location; a RemoteException from
        // that request is dropped.
        try {
            BoundClientMarker boundClientMarker = lastLocationRequest.client;
            ActivityLauncher.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
            LocationListenerAdapter locationListenerAdapter = new LocationListenerAdapter(lastLocationRequest);
            ResultCallback resultCallback = new ResultCallback();
            boundClientMarker.getCurrentLocation(locationListenerAdapter, false, resultCallback);
        } catch (RemoteException unused) {
        }
    }

    @Override // app.settings.RequestSender
    public void sendRequest(Object obj, Object obj2) {
        try {
            ServiceClientRef serviceClientRef = (BoundServiceClientRef) obj;
            ResultCallback resultCallback = (ResultCallback) obj2;
            ClientProxy clientProxy = (RequestClientProxy) serviceClientRef.getServiceInterface();
            // Parcel layout: the interface token, then 1 and the parcelable's data, or only 0 when
            // `value` is null. It is sent as one-way transaction code 1.
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(clientProxy.descriptor);
            android.os.Parcelable parcelableValue = (android.os.Parcelable) value;
            if (parcelableValue == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelableValue.writeToParcel(obtain, 0);
            }
            try {
                clientProxy.binder.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
            } finally {
                obtain.recycle();
            }
            // Completion is reported with null as soon as the one-way call returns, without
            // waiting for the remote side; if `transact` throws, this is skipped and the error is
            // rethrown unchecked.
            resultCallback.onComplete(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Groups tasks by priority, kept in first-seen order, into TreeMaps keyed by flags in
     * ascending order. For example, tasks (priority 1, flags 5), (1, 2) and (0, 7) give {1: {2,
     * 5}, 0: {7}}.
     */
    public void addEntries(RangedTask... rangedTaskArr) {
        for (RangedTask rangedTask : rangedTaskArr) {
            int priority = rangedTask.priority;
            LinkedHashMap map = (LinkedHashMap) value;
            TreeMap treeMap = (TreeMap) map.get(Integer.valueOf(priority));
            if (treeMap == null) {
                treeMap = new TreeMap();
                map.put(Integer.valueOf(priority), treeMap);
            }
            Integer flags = Integer.valueOf(rangedTask.flags);
            // A later task with the same priority and flags replaces the earlier one; the two
            // toString results are discarded.
            if (treeMap.containsKey(flags)) {
                Objects.toString(treeMap.get(flags));
                rangedTask.toString();
            }
            treeMap.put(flags, rangedTask);
        }
    }

    @Override // app.settings.TextTransformer
    public String transliterate(String text) {
        return ((Transliterator) value).transliterate(text);
    }

    /**
     * Tag of type 0, then a single raw byte, 1 for true and 0 for false.
     */
    public void writeBool(int field, boolean value) {
        byte raw;
        OutputWriter outputWriter = (OutputWriter) this.value;
        outputWriter.writeTag(field, 0);
        if (value) {
            raw = 1;
        } else {
            raw = 0;
        }
        outputWriter.writeRawByte(raw);
    }

    /**
     * Raw bits keep NaN payloads and the sign of zero exactly; the field number goes to the
     * writer, which writes the tag itself.
     */
    public void writeDouble(int field, double value) {
        OutputWriter outputWriter = (OutputWriter) this.value;
        outputWriter.getClass();
        outputWriter.writeRawFixed64(field, Double.doubleToRawLongBits(value));
    }

    public void writeFixed32(int field, int value) {
        ((OutputWriter) this.value).writeRawFixed32(field, value);
    }

    public void writeFixed64(int field, long value) {
        ((OutputWriter) this.value).writeRawFixed64(field, value);
    }

    /**
     * Same approach as `writeDouble`, with 32-bit raw float bits.
     */
    public void writeFloat(int field, float value) {
        OutputWriter outputWriter = (OutputWriter) this.value;
        outputWriter.getClass();
        outputWriter.writeRawFixed32(field, Float.floatToRawIntBits(value));
    }

    public void writeGroupElement(int field, Object item, ElementWriter elementWriter) {
        Element element = (Element) item;
        OutputWriter outputWriter = (OutputWriter) this.value;
        outputWriter.writeTag(field, 2);
        // The length prefix is written before the body, so `computeSize` must return exactly the
        // number of bytes that `writeTo` then writes.
        outputWriter.writeRawVarint32(element.computeSize(elementWriter));
        elementWriter.writeTo(element, outputWriter.holder);
    }

    public void writeLong(int field, long value) {
        ((OutputWriter) this.value).writeRawVarint64(field, value);
    }

    public void writeLongValue(int field, long value) {
        ((OutputWriter) this.value).writeRawVarint64(field, value);
    }

    /**
     * Tag of type 2, then the message itself is written by the writer without a further tag.
     */
    public void writeMessage(int field, Message message) {
        OutputWriter outputWriter = (OutputWriter) this.value;
        outputWriter.writeTag(field, 2);
        outputWriter.writeMessageNoTag(message);
    }

    public void writeNull(int field) {
        ((OutputWriter) this.value).writeTag(field, 3);
    }

    public void writeRawLong(int field, long value) {
        ((OutputWriter) this.value).writeRawFixed64(field, value);
    }

    public void writeRawVarint32Field(int field, int value) {
        ((OutputWriter) this.value).writeVarint32Field(field, value);
    }

    public void writeEndGroup(int field) {
        ((OutputWriter) this.value).writeTag(field, 4);
    }

    public void writeVarint32(int field, int value) {
        ((OutputWriter) this.value).writeVarint32Field(field, value);
    }

    public void writeZigZag32(int field, int value) {
        ((OutputWriter) this.value).writeRawZigZag32(field, value);
    }

    /**
     * The writer's ZigZag maps signed to unsigned so small magnitudes stay small: 0→0, -1→1, 1→2,
     * -2→3.
     */
    public void writeSInt32(int field, int value) {
        ((OutputWriter) this.value).writeRawZigZag32(field, value);
    }

    public void writeSFixed32(int field, int value) {
        ((OutputWriter) this.value).writeRawFixed32(field, value);
    }

    /**
     * ZigZag is computed inline before the varint write: -1 gives (-1) ^ (-2) = 1, 1 gives 0 ^ 2 =
     * 2, and -2 gives (-1) ^ (-4) = 3.
     */
    public void writeSInt64(int field, long value) {
        ((OutputWriter) this.value).writeRawVarint64(field, (value >> 63) ^ (value << 1));
    }

    /**
     * Maps source codes to states: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
     * INITIALIZATION, and any other code to UNSET. Requires the EnumMap of kind 11.
     */
    public void setStatusFromCode(ConsentKey consentKey, int code) {
        ConsentState consentState;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code == 30) {
                            consentState = ConsentState.INITIALIZATION;
                        } else {
                            consentState = ConsentState.UNSET;
                        }
                    } else {
                        consentState = ConsentState.API;
                    }
                } else {
                    consentState = ConsentState.MANIFEST;
                }
            } else {
                consentState = ConsentState.API;
            }
        } else {
            consentState = ConsentState.TCF;
        }
        ((EnumMap) value).put(consentKey, consentState);
    }

    @Override // app.settings.CancelListener
    public Object getResult(AnimatorConfig animatorConfig, Continuation continuation) {
        // Ignores both arguments and returns the held value; the cast throws if this holder holds
        // something else.
        return (PendingResult) this.value;
    }

    @Override
    public void onFailure(String url, int responseCode, IOException e, byte[] body, Map headers) {
        ((FailureHandler) this.value).onFailure(url, responseCode, e, body, headers);
    }

    @Override // app.settings.ResultListener
    public void onResult(ActivityResult activityResult) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.value;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.getData();
        // The response code comes from the returned intent. It is forwarded, with the intent's
        // extras, to the receiver that the launching intent carried, if there is one.
        int code = ResultParser.parse(intent, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver resultReceiver = proxyBillingActivityV2.getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
        if (resultReceiver != null) {
            resultReceiver.send(code, intent == null ? null : intent.getExtras());
        }
        // Success requires the activity result RESULT_OK (-1) and a response code of 0; the
        // activity is finished either way.
        boolean z = activityResult.getResultCode() == -1 && code == 0;
        if (!z) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    public void setStatus(ConsentKey consentKey, ConsentState consentState) {
        ((EnumMap) value).put(consentKey, consentState);
    }

    /**
     * A user missing from the map, including any user when the map is empty, counts as false.
     */
    public boolean isEnabledFor(UserHandle userHandle) {
        Object enabled = ((Map) value).get(userHandle);
        if (enabled == null) {
            enabled = Boolean.FALSE;
        }
        return ((Boolean) enabled).booleanValue();
    }

    /**
     * Returns true when no controller matched the event. When some did, the matched entries are
     * handed to `processAll` in list order.
     */
    public boolean dispatchEvent(Event event) {
        Iterable<ConstraintController> iterable = (List) value;
        ArrayList matched = new ArrayList();
        for (Object entry : iterable) {
            ConstraintController controller = (ConstraintController) entry;
            // A controller is kept only if it matches the event and also accepts its own
            // descriptor's key.
            if (controller.matches(event) && controller.accepts(controller.descriptor.key())) {
                matched.add(entry);
            }
        }
        if (!matched.isEmpty()) {
            androidx.work.Logger current = androidx.work.Logger.get();
            CollectionUtils.processAll(matched, null, null, null, FlowStep.STEP_NOTICE, 31);
            current.getClass();
        }
        return matched.isEmpty();
    }

    @Override // java.lang.Object
    public String toString() {
        // Kind 11 prints "1" followed by one state code per key in enum order, with a missing key
        // written as UNSET. Every other kind uses Object's default form.
        switch (this.kind) {
            case 11:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentKey consentKey : ConsentKey.values()) {
                    ConsentState consentState = (ConsentState) ((EnumMap) value).get(consentKey);
                    if (consentState == null) {
                        consentState = ConsentState.UNSET;
                    }
                    sb.append(consentState.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked throwable leaves unchanged and undeclared. The
        // RuntimeException return type only lets callers write `throw sneakyThrow(t)`; the method
        // never returns.
        throw (T) thrown;
    }
}
