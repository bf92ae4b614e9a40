package app;

/** The result a Holder (kind 12) continuation is started with. */
public interface TaskInput {
}
