/*
 * Gives RecyclerView a default platform EdgeEffect for every edge, ignoring the direction
 * argument.
 */
package app.settings;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public EdgeEffectFactory() {
    }

    @Override
    public final EdgeEffect createEdgeEffect(RecyclerView host, int direction) {
        return new EdgeEffect(host.getContext());
    }
}
