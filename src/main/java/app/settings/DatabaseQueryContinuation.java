package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import kotlin.coroutines.Continuation;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;

public final class DatabaseQueryContinuation extends ContinuationBase implements Function2<Object, Object, Object> {
    public final DatabaseProvider database;

    public DatabaseQueryContinuation(DatabaseProvider databaseProvider, Continuation continuation) {
        super(2, continuation);
        this.database = databaseProvider;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // Each call builds a fresh instance, so no state carries over between runs.
        return new DatabaseQueryContinuation(this.database, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The scope must be a CoroutineScope or the cast throws. The new continuation runs
        // immediately, and its result, the list or a suspension marker, is returned.
        return ((DatabaseQueryContinuation) this.create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // Looks up the database from the root dependency scope and reads every stored entry
        DatabaseEntry[] entries = ((Database) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                .get(ClassRefs.classReference(Database.class), null, null)).entryDao()
                .getAll();
        // Presized to the entry count. An empty table yields an empty list.
        ArrayList list = new ArrayList<>(entries.length);
        for (DatabaseEntry entry : entries) {
            list.add(new SaveEntry(entry.key, entry.value));
        }
        // The result cannot be modified and keeps the order returned by getAll.
        return Collections.unmodifiableList(list);
    }
}
