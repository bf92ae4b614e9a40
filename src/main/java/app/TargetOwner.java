package app;

/** The owner a Holder (kind 0) keeps with its action. */
public class TargetOwner {
}
