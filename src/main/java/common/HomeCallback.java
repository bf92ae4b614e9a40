package common;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the home activity, chosen by kind; 17 builds the home pager.
 */
public final class HomeCallback extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public HomeCallback(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Returns a new helper on each call, because one PagerSnapHelper attaches to a single
        // list.
        return new PagerSnapHelper();
    }
}
