package app;

/** Where a Holder (kind 11) takes the entries it caches. */
public interface EntrySource {
}
