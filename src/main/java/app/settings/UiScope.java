package app.settings;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope list rows launch their loads in. */
public interface UiScope extends CoroutineScope {
}
