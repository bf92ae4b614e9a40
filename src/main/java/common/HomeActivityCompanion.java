package common;

/**
 * Companion object of its class; it holds nothing.
 */
public final class HomeActivityCompanion {
}
