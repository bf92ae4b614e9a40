package app.settings;

/** A task FlowStep's default kind runs. */
public interface Runnable2 extends Runnable {
}
