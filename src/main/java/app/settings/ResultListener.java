package app.settings;

import androidx.activity.result.ActivityResult;

/** Gets an activity's result. */
public interface ResultListener {
    /**
     * The result's data intent may be null; check it before reading extras.
     */
    void onResult(ActivityResult result);
}
