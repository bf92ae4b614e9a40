package app.settings;

/** A definition of FlowStep's module, known to the code only by its class key. */
public class Decline implements PendingItems {
}
