package app.settings;

/** Tag ids set on views: a timestamp tag and a tag to clear; -1 turns one off. */
public final class ViewTagger {
    /**
     * Any value other than -1 must be a resource id, as View.setTag(int, Object) requires.
     */
    public int timestampTagId = -1;
    public int clearTagId = -1;
}
