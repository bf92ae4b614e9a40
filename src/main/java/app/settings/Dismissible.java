package app.settings;

/** Something shown that can be taken off the screen. */
public interface Dismissible {
    /**
     * Implementations decide what a second call does; nothing here guards it.
     */
    void dismiss();
}
