/*
 * ViewTransformer whose transformChild leaves every view unchanged at any position.
 */
package app.settings;

import android.view.View;

    public final class NoOpViewTransformer extends ViewTransformer {

        @Override
        public final void transformChild(final View view, final float position) {
        }
    }
