package app.settings;

/** A type of the DI graph (ComponentFactory's default kind, SetupTask's drawer binding). */
public class Drawer {
}
