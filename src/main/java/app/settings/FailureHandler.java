package app.settings;

/** A FailureCallback MultiTypeHolder passes failures on to. */
public interface FailureHandler extends FailureCallback {
}
