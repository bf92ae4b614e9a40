package app.settings;

import androidx.lifecycle.MutableLiveData;

/**
 * The published state of the launcher's lists: the value observers see, the controller that
 * owns it, and the value the root controller restores.
 */
public final class ControllerState {
    public final MutableLiveData<Object> valueHolder = new MutableLiveData<>();
    public Object storedValue;
    public AbstractStateController owner;
    public boolean initialized;

    /**
     * Drops the owner; a sync by the active controller sets it again.
     */
    public void clear() {
        // Only the owner is dropped; the observed value, storedValue and initialized keep what
        // they held.
        this.owner = null;
    }
}
