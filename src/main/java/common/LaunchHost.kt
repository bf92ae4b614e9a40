package common

import android.view.ViewGroup

/**
 * A screen that launches or adds items: where they come from, its launch flags and its root view.
 */
interface LaunchHost {
    val launchSource: LaunchSource
    val flags: Int
    val rootView: ViewGroup?
}
