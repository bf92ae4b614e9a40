package app.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;

/** A ComponentActivity that keeps the default ViewModel factory ActivityProvider makes for it. */
public class HostActivity extends ComponentActivity {
    /**
     * Public and mutable, so ActivityProvider can store the factory it makes.
     */
    public SavedStateViewModelFactory savedStateFactory;
}
