package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The help dialog's buttons, picked by id: the feature-request list, a new feature request, the
 * help centre (ids 2 and 3), the bug list and a new bug report.
 */
public final class HelpDialogAction implements Function1<Object, Object> {
    /**
     * Indexed by id, 0 to 5; ids 2 and 3 open the same page.
     */
    private static final String[] URLS = {
            "https://issues.homeapp.example/feature-requests",
            "https://issues.homeapp.example/feature-requests/new",
            "https://help.homeapp.example/",
            "https://help.homeapp.example/",
            "https://issues.homeapp.example/bugs",
            "https://issues.homeapp.example/bugs/new"};
    public final HelpArticles notice;
    public final int id;

    /**
     * The middle argument is not kept.
     */
    public HelpDialogAction(HelpArticles notice, Object unused, int id) {
        this.notice = notice;
        this.id = id;
    }

    @Override
    public Object invoke(Object holder) {
        // An id outside 0 to 5 throws ArrayIndexOutOfBoundsException, and holder must be a
        // BindingHolder.
        Analytics.openCustomTab(((BindingHolder) holder).context, URLS[id]);
        return Unit.INSTANCE;
    }
}
