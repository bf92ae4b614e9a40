package app.settings;

import java.util.function.Consumer;

/** Holds the consumer a result is handed to. */
public final class ConsumerHolder {
    /**
     * Assigned after construction; null until then.
     */
    public Consumer consumer;
}
