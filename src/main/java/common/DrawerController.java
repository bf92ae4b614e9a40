package common;

public final class DrawerController {
}
