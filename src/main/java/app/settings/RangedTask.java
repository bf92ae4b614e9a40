/*
 * Holds two fixed ints set at construction and leaves the run step on a SupportSQLiteDatabase to
 * subclasses.
 */
package app.settings;

public abstract class RangedTask {
    public final int priority;
    public final int flags;

    public RangedTask(int priority, int flags) {
        this.priority = priority;
        this.flags = flags;
    }

    public abstract void run(androidx.sqlite.db.SupportSQLiteDatabase database);
}
