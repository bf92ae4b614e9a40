package app.settings;

/** The billing client the options sheet's dependency bundle is given; it is not kept. */
public class Settings {
}
