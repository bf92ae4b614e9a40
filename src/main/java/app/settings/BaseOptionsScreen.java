package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * An options sheet over the screen: the item's icon and label, a loading indicator and the list of
 * options, added to the screen's container when built.
 */
public abstract class BaseOptionsScreen {
    public final Context context;
    public final Object args;
    /**
     * Loads launched here run on the main thread until close cancels the scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView labelView;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final ViewGroup container;

    public BaseOptionsScreen(ScreenContext screenContext, OptionsArgs args, Theme theme, String title, boolean flag) {
        this.context = screenContext.context;
        this.args = args;
        this.container = screenContext.container;
        // Children are added top to bottom: icon, label, loading indicator, list.
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        labelView = new TextView(context);
        labelView.setText(title);
        loadingView = new ProgressBar(context);
        // Hidden until a load shows it.
        loadingView.setVisibility(View.GONE);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rootView.addView(iconView);
        rootView.addView(labelView);
        rootView.addView(loadingView);
        rootView.addView(recyclerView);
        // The sheet is on screen as soon as it is built; no separate show step.
        screenContext.container.addView(rootView);
    }

    /** Takes the sheet off the screen and cancels its loads. */
    public void close() {
        container.removeView(rootView);
        // A cancelled scope takes no new loads, so a closed sheet cannot be reused.
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Whether the sheet is on the screen. */
    public boolean isShown() {
        // False after close, since removing the root clears its parent.
        return rootView.getParent() != null;
    }

    /** Runs once the sheet is shown. */
    public void startPendingLoad() {
    }
}
