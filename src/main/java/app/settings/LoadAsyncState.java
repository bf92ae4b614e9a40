package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * ItemRepository.loadAsync: reads the slot with the given id off the main thread and hands it to
 * the callback, whose result it returns.
 */
public final class LoadAsyncState {
    public final ItemRepository repository;

    public LoadAsyncState(ItemRepository repository) {
        this.repository = repository;
    }

    public Object invoke(int id, Function1 callback, Continuation continuation) {
        // The callback also runs on the IO dispatcher, not on the caller's thread. Its result is
        // returned once the caller resumes.
        return BuildersKt.withContext(Dispatchers.getIO(),
                (scope, frame) -> callback.invoke(repository.getItemAt(id, false)), continuation);
    }
}
