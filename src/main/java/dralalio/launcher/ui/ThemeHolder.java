package dralalio.launcher.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's theme as a state the activities follow: dark or light.
 */
public class ThemeHolder {
    /**
     * Starts light (isDark false). Collectors get the current state at once, then each new one.
     */
    public final MutableStateFlow<ThemeState> themeState = StateFlowKt.MutableStateFlow(new ThemeState(false));

    public static final class ThemeState {
        public final boolean isDark;

        public ThemeState(boolean isDark) {
            this.isDark = isDark;
        }
    }
}
