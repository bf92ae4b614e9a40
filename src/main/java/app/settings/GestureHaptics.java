package app.settings;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Gives the haptic tick that confirms a home gesture, on the view the gesture was made on.
 */
public class GestureHaptics implements GestureService {
    public void attach(View view) {
        // VIRTUAL_KEY gives a short tick; nothing plays while the view is detached.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
