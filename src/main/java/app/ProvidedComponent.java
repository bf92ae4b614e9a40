package app;

import android.content.Context;

/** A component built from a context and a dependency (Holder's default get()). */
public class ProvidedComponent {
    public final Context context;
    public final ComponentDependency dependency;

    /**
     * Keeps both as given; neither is checked for null.
     */
    public ProvidedComponent(Context context, ComponentDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
