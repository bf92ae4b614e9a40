/*
 * Turns a comma-separated language tag string into an Android LocaleList.
 */
package app.settings;

import android.os.LocaleList;

public abstract class LocaleListFactory {
    public static LocaleList parseLocaleList(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
