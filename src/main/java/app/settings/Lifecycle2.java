package app.settings;

/** The lifecycle the options sheet's dependency bundle is given; it is not kept. */
public class Lifecycle2 {
}
