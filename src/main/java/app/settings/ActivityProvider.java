/*
 * Returns one of three ViewModel objects from the host activity, chosen by the tag given at
 * construction, and reads the activity afresh on each invoke call.
 */
package app.settings;

public final class ActivityProvider extends LambdaBase implements IterableSource {
    public final HostActivity activity;
    public final int tag;

    public ActivityProvider(HostActivity activity, int tag) {
        super(0);
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int tag = this.tag;
        HostActivity componentActivity = this.activity;
        switch (tag) {
            case 0:
                // Tag 0 builds the saved-state factory once and caches it on the activity, passing
                // the intent extras, or null when there is no intent.
                if (componentActivity.savedStateFactory == null) {
                    componentActivity.savedStateFactory = new androidx.lifecycle.SavedStateViewModelFactory(componentActivity.getApplication(), componentActivity, componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null);
                }
                return componentActivity.savedStateFactory;
            case 1:
                return componentActivity.getViewModelStore();
            default:
                return componentActivity.getDefaultViewModelProviderFactory();
        }
    }
}
