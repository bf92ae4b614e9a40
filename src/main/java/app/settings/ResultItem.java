package app.settings;

import kotlin.jvm.functions.Function0;

/**
 * One result of a search, handed to the result's callback when it is picked: a row with a title,
 * maybe a line below it, and what a tap does.
 */
public class ResultItem {
    public final String title;
    public final String subtitle;
    public final boolean clickable;
    public final long id;
    public final Function0<kotlin.Unit> onClick;

    public ResultItem(String title, String subtitle, boolean clickable, long id, Function0<kotlin.Unit> onClick) {
        // Stored as given: clickable and onClick are separate, so onClick is kept even when
        // clickable is false.
        this.title = title;
        this.subtitle = subtitle;
        this.clickable = clickable;
        this.id = id;
        this.onClick = onClick;
    }
}
