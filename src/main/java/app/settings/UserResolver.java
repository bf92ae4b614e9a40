package app.settings;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

/**
 * Tells the user profile of an item: this user, the private space, or another profile (null).
 */
public final class UserResolver {
    public final Context context;

    public UserResolver(Context context) {
        this.context = context;
    }

    public UserType getUserType(UserHandle user) {
        // The calling process's own user is PRIMARY without any system lookup.
        if (user.equals(Process.myUserHandle())) {
            return UserType.PRIMARY;
        }
        // getLauncherUserInfo and the private profile type exist only from API 35, so older
        // systems get null here.
        if (Build.VERSION.SDK_INT >= 35) {
            LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
            if (UserManager.USER_TYPE_PROFILE_PRIVATE.equals(launcherApps.getLauncherUserInfo(user).getUserType())) {
                return UserType.PRIVATE_SPACE;
            }
        }
        return null;
    }
}
