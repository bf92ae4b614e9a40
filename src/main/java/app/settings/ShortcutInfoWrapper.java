/*
 * Adapts an Android ShortcutInfo to LauncherShortcut, answering most queries straight from the
 * wrapped shortcut. Icons come through host, whose launcherApps loads the drawable; the data
 * version comes from owner, keyed by the shortcut's user. A failed icon load yields null instead
 * of an exception, and a missing category set yields an empty one.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.shortcut.NougatShortcutOpException;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class ShortcutInfoWrapper implements LauncherShortcut {
    public final ShortcutInfo shortcut;
    public final Cache owner;
    public final Apps host;

    public ShortcutInfoWrapper(Cache owner, Apps host, ShortcutInfo shortcut) {
        this.owner = owner;
        this.host = host;
        this.shortcut = shortcut;
    }

    @Override
    public final boolean isDeclaredInManifest() {
        return shortcut.isDeclaredInManifest();
    }

    @Override
    public final boolean isDynamic() {
        return shortcut.isDynamic();
    }

    @Override
    public final String getId() {
        return shortcut.getId();
    }

    @Override
    public final Drawable getIcon(int density) {
        Drawable result = null;

        try {
            // host must be an AppsImpl; any other Apps fails with a ClassCastException, which the
            // outer catch does not handle.
            AppsImpl apps = (AppsImpl) host;
            ShortcutInfo shortcutInfo = shortcut;
            // Throws NullPointerException at once if host is null.
            apps.getClass();

            try {
                result = apps.launcherApps.getShortcutIconDrawable(shortcutInfo, density);
            } catch (Exception e) {
                // Every failure of the icon call is wrapped so the outer catch can turn it into a
                // null return.
                throw new NougatShortcutOpException(1, e, null);
            }
        } catch (NougatShortcutOpException e) {
            // icon unavailable; null is returned
        }

        return result;
    }

    @Override
    public final boolean isPinned() {
        boolean isPinned = ShortcutUtils.isPinned(shortcut);

        return isPinned;
    }

    @Override
    public final Intent[] getIntents() {
        // Always an empty array; no intents are read from the shortcut.
        return new Intent[0];
    }

    @Override
    public final long getLastUsedTime() {
        return ShortcutUtils.lastUsedTimeOf(shortcut);
    }

    @Override
    public final int getRank() {
        return shortcut.getRank();
    }

    @Override
    public final CharSequence getShortLabel() {
        return shortcut.getShortLabel();
    }

    @Override
    public final CharSequence getLongLabel() {
        return shortcut.getLongLabel();
    }

    @Override
    public final boolean isEnabled() {
        boolean isEnabled = shortcut.isEnabled();

        return isEnabled;
    }

    @Override
    public final CharSequence getDisabledMessage() {
        return shortcut.getDisabledMessage();
    }

    @Override
    public final String toString() {
        Redactor.redact(this);
        shortcut.getPackage();
        boolean isPinned = ShortcutUtils.isPinned(shortcut);
        shortcut.getId();

        // Only the pinned flag is printed; label, package and id appear as ***.
        return "Nos(la=***, pn=***, ip=" + isPinned + ", id=***)";
    }

    @Override
    public final ComponentName getActivity() {
        return shortcut.getActivity();
    }

    @Override
    public final String getPackage() {
        return shortcut.getPackage();
    }

    @Override
    public final long getDataVersion() {
        // Looked up in owner by the shortcut's user handle, not read from the shortcut itself.
        UserHandle userHandle = ShortcutUtils.userHandleOf(shortcut);
        long dataVersion = owner.getDataVersion(userHandle);

        return dataVersion;
    }

    @Override
    public final Set getCategories() {
        Set set = ShortcutUtils.categoriesOf(shortcut);
        // A null category set becomes Kotlin's EmptySet, so callers never receive null.
        if (set == null) {
            set = EmptySet.INSTANCE;
        }

        return set;
    }

    @Override
    public final String getKey() {
        String key = Redactor.redact(this);

        return key;
    }
}
