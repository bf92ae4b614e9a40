package app.settings;

/** A section whose icon and link MultiTypeHolder updates: its scope (a Scope2) and its ActionCallback. */
public class SectionHolder {
    /**
     * Both are typed Object; each reader casts them to the type it expects.
     */
    public Object headerContainer;
    public Object callback;
}
