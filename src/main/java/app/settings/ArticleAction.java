package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A prompt button that opens a help article; kind 3 is the one on restricted settings.
 */
public final class ArticleAction implements Function2<Object, Object, Object> {
    public final int kind;

    public ArticleAction(int kind, int defaults, Object unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object view) {
        Analytics.openCustomTab(((PromptHolder) holder).context, "https://help.homeapp.example/article/restricted-settings");
        return Unit.INSTANCE;
    }
}
