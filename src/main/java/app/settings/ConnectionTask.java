package app.settings;

/** A type of the main module (DialogActions.registerActions), built plainly by SimpleAction kind 1. */
public class ConnectionTask {
}
