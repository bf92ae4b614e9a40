package app.settings;

import java.util.concurrent.atomic.AtomicInteger;

/** The shared counter giving option rows their ids. */
public final class IdGenerator {
    /**
     * Atomic, so ids taken from different threads never repeat until the int wraps.
     */
    public static final AtomicInteger counter = new AtomicInteger();
}
