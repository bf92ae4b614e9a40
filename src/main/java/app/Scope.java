package app;

/** The scope rules are evaluated in. */
public class Scope {
}
