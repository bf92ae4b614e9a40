package app.settings

import android.os.LocaleList
import java.util.Locale

/** Reads a platform LocaleList. */
object LocaleListCompat {

    /**
     * Valid indices run from 0 to size(list) - 1, and get expects one in that range.
     */
    @JvmStatic
    fun size(list: LocaleList): Int = list.size()

    /** The locale at index, in the list's order of preference. */
    @JvmStatic
    fun get(list: LocaleList, index: Int): Locale = list.get(index)
}
