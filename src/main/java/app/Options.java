package app;

/** A named Holder's (kind 1) options. */
public class Options {
}
