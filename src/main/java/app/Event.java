package app;

/** An event a Holder (kind 2) posts to its handler. */
public class Event {
}
