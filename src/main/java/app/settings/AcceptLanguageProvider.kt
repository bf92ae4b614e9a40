package app.settings

import android.os.LocaleList

/** The Accept-Language value a Custom Tab sends: the user's first preferred locale. */
object AcceptLanguageProvider {

    /** The language tag of the first adjusted default locale, such as "en-US"; null for none. */
    @JvmStatic
    fun get(): String? {
        val locales = LocaleList.getAdjustedDefault()
        // An empty locale list gives null rather than an empty tag.
        return if (locales.size() > 0) locales.get(0).toLanguageTag() else null
    }
}
