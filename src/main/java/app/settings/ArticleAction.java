package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A prompt button that opens a help article; article picks it: 1 gesture navigation, 2 invites,
 * 6 restricted settings.
 */
public final class ArticleAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final int article;

    /**
     * The third argument is not kept.
     */
    public ArticleAction(int kind, int article, Object unused) {
        this.kind = kind;
        this.article = article;
    }

    @Override
    public Object invoke(Object holder, Object view) {
        Analytics.openCustomTab(((PromptHolder) holder).context, "https://help.homeapp.example/article/"
                + (article == 1 ? "gesture-navigation" : article == 2 ? "invites" : "restricted-settings"));
        return Unit.INSTANCE;
    }
}
