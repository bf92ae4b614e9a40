package app;

/** An action on a TargetOwner, its kind choosing what. */
public class OwnerAction {
    public final TargetOwner owner;
    /**
     * Chooses which action runs on the owner and is fixed once built.
     */
    public final int kind;

    public OwnerAction(TargetOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
