package app.settings;

import java.util.ArrayList;

/** The handler wrapper's pool of spare messages (ExoPlayer keeps it private), refilled by RecyclableMessage. */
public abstract class HandlerWrapper {
    /**
     * Static, so every wrapper shares one pool; 50 is only its starting capacity.
     */
    public static final ArrayList messagePool = new ArrayList(50);
}
