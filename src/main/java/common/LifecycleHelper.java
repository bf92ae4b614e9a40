package common;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * What the home screen has under way across its lifecycle.
 */
public final class LifecycleHelper {
    /**
     * Loads the home screen has started; the home shows as loading until they finish.
     */
    public final List<Job> pendingLoads = new ArrayList<>();
}
