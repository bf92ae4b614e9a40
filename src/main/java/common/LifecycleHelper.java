package common;

public final class LifecycleHelper {
}
