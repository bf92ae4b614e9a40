package common;

public final class DockHelper {
}
