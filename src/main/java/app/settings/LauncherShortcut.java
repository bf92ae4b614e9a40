/*
 * Read-only accessors for a launcher shortcut's identity, labels, target activity and intents,
 * rank and usage data, and its dynamic, pinned, manifest and enabled state; implementations supply
 * every value.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

public interface LauncherShortcut {
    long getDataVersion();
    String getId();
    CharSequence getLongLabel();
    String getKey();
    CharSequence getShortLabel();
    ComponentName getActivity();
    String getPackage();
    Intent[] getIntents();
    CharSequence getDisabledMessage();
    long getLastUsedTime();
    int getRank();
    Set getCategories();
    Drawable getIcon(int iconDpi);
    boolean isDynamic();
    boolean isEnabled();
    boolean isDeclaredInManifest();
    boolean isPinned();
}
