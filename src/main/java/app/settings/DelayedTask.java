package app.settings;

/**
 * Work a clock settings presenter posts to its handler; kind picks it: 4 offers Pro after a
 * Pro-only choice made without it.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final MigrationNotice owner;

    public DelayedTask(int kind, MigrationNotice owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any other kind runs as a no-op; only kind 4 calls proRequired.
        if (kind == 4) {
            owner.proRequired.run();
        }
    }
}
