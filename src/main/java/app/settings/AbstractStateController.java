/*
 * Manages one settings state keyed by a StateKey, linking it to a shared LauncherState registry, a
 * host's controller list and a BadgeQueryHandler listener. register() attaches the listener,
 * creates the coroutine scope and joins the host list, and cancelScope() undoes these steps, so it
 * depends on scope having been set by register(). attach() first syncs the shared ControllerState,
 * then posts this controller to the event sink and registers its item snapshot with the registry.
 * Two controllers count as equal when they hold the same state key, so identity checks such as
 * isActiveRoot go by key rather than by instance.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class AbstractStateController extends SelectionBase implements StateListener {
	public final StateKey state;
	public final AbstractStateController parentController;
	public final Lazy controllerProvider;
	public final Lazy stateProvider;
	public final Context context;
	public final SharedPreferences preferences;
	public final ControllerListener listener;
	public CoroutineScope scope;
	public final EventSink eventSink;
	public final ControllerFactory factory;
	public final CoroutineScope registryProvider;
	public List items;
	public boolean pendingRefresh;
	public final boolean visible;
	public final boolean enabled;
	public final AppConfig host;
	public List currentItems;

	public AbstractStateController(ControllerDependencies scope, StateKey state, int[] values, int flags) {
		// Bit 0x10 of flags selects the registry's current pendingController as parent, otherwise
		// the parent is null; for example flags 0x11 takes the pending controller and 0x01 gives
		// null, and the boolean passed on is always false.
		this(scope, state, values, false, (flags & 0x10) != 0 ? ((LauncherState) scope.controllerProvider.getValue()).pendingController : null);
	}

	public AbstractStateController(ControllerDependencies scope, StateKey state, int[] values, boolean flag, AbstractStateController parentController) {
		super(values, flag);
		this.state = state;
		this.parentController = parentController;
		this.controllerProvider = scope.controllerProvider;
		this.stateProvider = scope.stateProvider;
		this.context = scope.context;
		this.preferences = scope.preferences;
		this.eventSink = scope.eventSink;
		this.listener = scope.listener;
		this.host = scope.host;
		this.factory = scope.factory;
		this.registryProvider = scope.registryProvider;
		// items and currentItems both start as the same shared empty list until a subclass
		// replaces them.
		List empty = ChildRegistry.EMPTY;
		this.items = empty;
		this.visible = true;
		this.enabled = true;
		this.currentItems = empty;
	}

	/**
	 * syncState runs first so the shared state already reflects this controller when it is posted
	 * and its snapshot registered.
	 */
	public void attach() {
		syncState();
		this.eventSink.post(this);
		getRegistry().registerItems(getSnapshot(), true);
	}

	/**
	 * The shared state is cleared on every call, but is only written when this controller is the
	 * registry's pendingController.
	 */
	public final void syncState() {
		getState().clear();
		if (!isActiveRoot()) return;

		ControllerState controllerSettings = getState();
		if (this instanceof RootController) {
			// A root restores storedValue into valueHolder once; the initialized flag blocks
			// repeats until a non-root owner resets it.
			if (!controllerSettings.initialized) {
				if (!Intrinsics.areEqual(controllerSettings.valueHolder.getValue(), controllerSettings.storedValue)) {
					controllerSettings.valueHolder.setValue(controllerSettings.storedValue);
				}
				controllerSettings.initialized = true;
			}
		} else {
			// A non-root claims ownership and clears initialized, so the next root sync restores
			// the stored value again.
			controllerSettings.owner = this;
			controllerSettings.initialized = false;
			if (!Intrinsics.areEqual(controllerSettings.valueHolder.getValue(), this.currentItems)) {
				controllerSettings.valueHolder.setValue(this.currentItems);
			}
		}
	}

	@Override
	public void onItemsChanged(BadgeResult result, List oldItems, List newItems, Collection oldStates, Collection merged, boolean changed) {
	}

	/**
	 * With a parent, asks whether the registry has it as an ancestor; without one, the answer is
	 * whether the registry is at its root.
	 */
	public boolean hasAncestor() {
		AbstractStateController parent = this.parentController;
		if (parent != null)
			return getRegistry().hasAncestor(parent);
		return getRegistry().isRoot();
	}

	@Override
	public final void onScopeChanged(AppConfig oldScope) {
	}

	public boolean shouldOffsetFab(FloatingActionButton fab, float parentBottom) {
		return false;
	}

	public final ControllerState getState() {
		return (ControllerState) this.stateProvider.getValue();
	}

	public final boolean isActiveRoot() {
		LauncherState registry = getRegistry();
		// areEqual calls equals, which compares state keys, so any controller with the same key
		// counts as active.
		return Intrinsics.areEqual(registry.pendingController, this);
	}

	public boolean canMoveItem(int fromPosition, int toPosition) {
		return false;
	}

	public List getSnapshot() {
		return this.items;
	}

	@Override
	public void onBind() {
	}

	public final LauncherState getRegistry() {
		return (LauncherState) this.controllerProvider.getValue();
	}

	@Override
	public void onUnbind() {
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AbstractStateController)) {
			return false;
		}
		StateKey otherState = ((AbstractStateController) obj).state;
		StateKey currentState = this.state;
		// Keys are compared by reference; hashCode hashes the same key, so equal controllers give
		// equal hashes.
		return currentState == otherState;
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.state);
	}

	public void cancelScope() {
		CoroutineScope scope = this.scope;
		// The message uses toString, e.g. "Scope of Ls(st=KEY) cancelled".
		String message = "Scope of " + this + " cancelled";
		CancellationException exception = new CancellationException(message);
		// Fixing the cause as null means it can no longer be set later on this exception.
		exception.initCause(null);
		CoroutineScopeKt.cancel(scope, exception);
		((HostImpl) this.host).controllers.remove(this);
		((BadgeQueryHandler) this.listener).detachController(this);
	}

	public void clearPending() {
		this.pendingRefresh = false;
	}

	public Loader createLoader() {
		return null;
	}

	public void onCleared() {
	}

	/**
	 * The listener is attached before the scope exists, and the host learns of the controller only
	 * after its scope is ready.
	 */
	public void register() {
		((BadgeQueryHandler) this.listener).attachController(this);
		this.scope = ScopeFactory.createScope(this.registryProvider);
		((HostImpl) this.host).controllers.add(this);
	}

	@Override
	public final void onDetach() {
	}

	public Factory getFactory() {
		return null;
	}

	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public final String toString() {
		return "Ls(st=" + this.state + ")";
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void onFabAttached(FloatingActionButton fab) {
	}
}
