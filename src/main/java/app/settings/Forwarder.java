package app.settings;

/** Hands a work item on to its payload's processor (TaskDispatcher kind 13). */
public final class Forwarder {
    public Payload payload;

    public static final class Payload {
        public Processor kind;
    }

    /**
     * Whatever the payload names as kind implements this, and process gets the whole work item.
     */
    public interface Processor {
        void process(WorkItem item);
    }
}
