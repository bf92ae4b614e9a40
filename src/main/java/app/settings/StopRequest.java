package app.settings;

/** A worker's result asking to run it again later. */
public final class StopRequest {
}
