/*
 * Static pass-throughs that ask a View.AccessibilityDelegate for a host view's node provider, or
 * have it perform an accessibility action, and return the delegate's answer unchanged.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Thin wrappers around {@link View.AccessibilityDelegate} lookup and
 * dispatch.
 */
public abstract class AccessibilityDelegateHelper {

    public static AccessibilityNodeProvider getNodeProvider(
        View.AccessibilityDelegate delegate,
        View host
    ) {
        return delegate.getAccessibilityNodeProvider(host);
    }

    public static boolean performAction(View.AccessibilityDelegate delegate, View host, int action, Bundle args) {
        return delegate.performAccessibilityAction(host, action, args);
    }
}
