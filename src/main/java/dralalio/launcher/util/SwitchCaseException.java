package dralalio.launcher.util;

/**
 * Thrown by a switch that meets a value none of its cases handles.
 */
public final class SwitchCaseException extends RuntimeException {
    public SwitchCaseException(Object value) {
        super(String.valueOf(value));
    }
}
