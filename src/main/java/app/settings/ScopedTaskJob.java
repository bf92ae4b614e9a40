package app.settings;

/** The job of a scoped coroutine (kotlinx's ScopeCoroutine), looked through to its parent. */
public interface ScopedTaskJob extends TaskJob {
}
