package app.settings

import android.app.Activity
import android.content.Intent

/** The platform's own parent lookup of an activity, tried before the manifest meta-data. */
object ActivityParents {

    /** The intent for the activity's declared parent, or null where the platform knows none. */
    @JvmStatic
    fun getParentActivityIntent(activity: Activity): Intent? = activity.parentActivityIntent
}
