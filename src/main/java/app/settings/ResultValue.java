package app.settings;

/** A result handed to a consumer (TaskDispatcher kind 18). */
public class ResultValue {
}
