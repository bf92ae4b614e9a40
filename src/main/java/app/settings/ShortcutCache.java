/*
 * Holds one public raw HashMap that callers read and replace directly.
 */
package app.settings;

import java.util.HashMap;

public final class ShortcutCache {
    public HashMap entries;
}
