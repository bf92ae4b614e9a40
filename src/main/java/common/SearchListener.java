package common;

/**
 * What search asks of the home activity.
 */
public interface SearchListener {
    /**
     * Reports home's current lifecycle state when search asks for it.
     */
    boolean isHomeResumed();

    boolean isHomeLoading();
}
