package app;

/** Called back by a named Holder (kind 1). */
public interface Callback {
}
