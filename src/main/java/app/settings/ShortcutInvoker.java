package app.settings;

import android.content.pm.LauncherApps.PinItemRequest;

import dralalio.launcher.shortcut.ShortcutCreationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;

/**
 * Installs the shortcut of a pin request into the item store that home shows, then accepts the
 * request; a request no longer valid fails with ShortcutCreationException and is not accepted.
 */
public final class ShortcutInvoker implements ShortcutPresenter {
    public final ItemRepository items;
    public final Cache cache;
    public final Apps apps;

    public ShortcutInvoker(ItemRepository items, Cache cache, Apps apps) {
        this.items = items;
        this.cache = cache;
        this.apps = apps;
    }

    /**
     * Runs invoke to its end, giving the installed item; AddItemActivity calls it on IO.
     */
    public final LauncherItem install(PinItemRequest request) {
        try {
            // runBlocking holds the calling thread until the install and accept are done, so it
            // must not run on the main thread.
            return (LauncherItem) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> invoke(request, null, null, continuation));
        } catch (InterruptedException e) {
            // An interrupted wait becomes the same exception type as a failed install, so callers
            // handle one failure.
            throw new ShortcutCreationException("Interrupted");
        }
    }

    /**
     * The install as a suspend function of the request (the other two arguments unused), its
     * frame a ShortcutContinuation: the shortcut goes through installShortcut, and when that
     * returns the request is accepted. Gives the installed item.
     */
    public final Object invoke(Object request, Object unused1, Object unused2, Continuation completion) {
        ShortcutContinuation frame;
        // The sign bit marks this frame being resumed into this call. Clearing it leaves the step
        // number in resultFlags.
        if (completion instanceof ShortcutContinuation && (((ShortcutContinuation) completion).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (ShortcutContinuation) completion;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            // A fresh call gets a new frame whose step is 0.
            frame = new ShortcutContinuation(this, completion);
        }
        // Step 0 is the first entry. Step 1 is the return after installShortcut suspended.
        if (frame.resultFlags == 0) {
            PinItemRequest pin = (PinItemRequest) request;
            // Checked before any work, so an invalid request is never installed or accepted.
            if (!pin.isValid()) {
                throw new ShortcutCreationException("Pin request no longer valid");
            }
            ShortcutInfoWrapper shortcut = new ShortcutInfoWrapper(cache, apps, pin.getShortcutInfo());
            // The key's id comes from the shortcut's package and id, so a shortcut pinned again
            // keeps its key.
            LauncherItem item = new StoredItem(shortcut.getPackage(), null, new ItemKey(StoredItemBatch.shortcutItemId(shortcut.getPackage(), shortcut.getId()), 2),
                    LabelFormatter.format(shortcut).toString(), items.itemFactory.params, pin.getShortcutInfo().getUserHandle(), shortcut.getId());
            // Saved before the call, because if it suspends the frame is all that survives until
            // the resume.
            frame.target = this;
            frame.savedObject = pin;
            frame.savedValue = item;
            // Must be 1 before the call, so that a resume takes the else branch instead of
            // installing again.
            frame.resultFlags = 1;
            if (ShortcutInstallCoroutineKt.installShortcut(this, item, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            // A failed installShortcut is rethrown here, so accept() is never reached.
            ResultKt.throwOnFailure(frame.context);
        }
        ((PinItemRequest) frame.savedObject).accept();
        return frame.savedValue;
    }

    @Override
    public boolean add(LauncherItem shortcut) {
        // True only when the shortcut was not in the store yet.
        return items.addShortcut(shortcut);
    }

    /**
     * The pin screen shows over the app that asked, not over home: no arrival to animate.
     */
    @Override
    public Object waitForAnimation(LauncherItem shortcut, boolean animate, Continuation<? super Unit> continuation) {
        // Returns at once without suspending.
        return Unit.INSTANCE;
    }
}
