package app.settings;

import org.koin.core.component.KoinComponent;

/**
 * Koin's component under the code's name.
 */
public interface ServiceScope extends KoinComponent {
}
