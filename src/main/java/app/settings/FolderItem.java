package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import common.LaunchSource;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder on home (key type 0, a home slot): a launcher item that holds the stored folder.
 */
public final class FolderItem extends LauncherItem {
    /** The slot type id of a folder saved by hand. */
    public static final String TYPE = "folder";
    private final BoostFolder boostFolder;
    /**
     * The layout slot it fills, when it is one of the home slots.
     */
    public final SlotSpec type;

    public FolderItem(BoostFolder boostFolder, LoaderParams params) {
        // No slot, so type stays null for a folder not placed in a home slot.
        this(boostFolder, params, null);
    }

    public FolderItem(SlotSpec spec, int width, int height) {
        this(spec.folder, spec.params, spec);
    }

    private FolderItem(BoostFolder boostFolder, LoaderParams params, SlotSpec type) {
        // The package is the app's own and the user is the current one. The key keeps only the low
        // 32 bits of the folder id.
        super(new AppInfo(params.context.getPackageName(), Process.myUserHandle()), new ItemKey((int) boostFolder.id, 0),
                boostFolder.label, new ItemContainer(), new ItemFlags(), null, params);
        this.boostFolder = boostFolder;
        this.type = type;
    }

    /** Whether its pop-up can be edited from an item's sheet. */
    public boolean isPopUpEditable() {
        return true;
    }

    public BoostFolder getBoostFolder() {
        return boostFolder;
    }

    /**
     * A folder opens in place on home, its installed apps after it; there is no activity to start.
     */
    @Override
    public void launch(LaunchSource source, View view, LaunchOptions options, Bundle extras) {
        HomeActivity home = (HomeActivity) view.getContext();
        List<LauncherItem> shown = new ArrayList<>();
        // The outer loop keeps the folder's stored order. An app with no installed match is
        // skipped, and one installed for several users appears once per user.
        for (String app : boostFolder.apps) {
            for (LauncherActivityInfo info : home.appsPanel.apps) {
                ComponentName component = info.getComponentName();
                // A string that does not parse gives null, which equals no component, so that app
                // is skipped.
                if (component.equals(ComponentName.unflattenFromString(app))) {
                    shown.add(home.appItem(component.getPackageName(), component.getClassName(), info.getLabel(), info.getUser()));
                }
            }
        }
        home.workspace.toggle(this, shown);
    }

    /**
     * A folder shows the icons of its apps, not one of its own.
     */
    @Override
    public Object loadDrawable(Context context, boolean forIcon, kotlin.coroutines.Continuation<? super Drawable> continuation) {
        // Returns null at once without suspending, so callers must accept a null drawable.
        return null;
    }

    /**
     * This checks the stored list only, so apps that are no longer installed still count.
     */
    public boolean isFolderEmpty() {
        return boostFolder.apps.isEmpty();
    }
}
