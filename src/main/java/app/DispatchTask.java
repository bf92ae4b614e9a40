package app;

/** Delivers an event on the holder's handler to its listener (the holder's secondary). */
public class DispatchTask implements Runnable {
    private final Holder holder;
    private final Event event;

    public DispatchTask(Holder holder, Event event, int kind) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public void run() {
        // A secondary that is not a Consumer gets nothing, and the event is dropped.
        if (holder.secondary instanceof java.util.function.Consumer) ((java.util.function.Consumer) holder.secondary).accept(event);
    }
}
