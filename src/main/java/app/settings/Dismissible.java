package app.settings;

/** Something FlowStep kind 13 takes off the screen. */
public interface Dismissible {
    void dismiss();
}
