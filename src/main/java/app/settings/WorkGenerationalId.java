/*
 * Value key pairing a work spec id with a generation; equals and hashCode use both fields.
 */
package app.settings;

public final class WorkGenerationalId {

    public final int generation;

    public final String workSpecId;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof WorkGenerationalId)) return false;

        WorkGenerationalId id = (WorkGenerationalId) obj;

        return kotlin.jvm.internal.Intrinsics.areEqual(workSpecId, id.workSpecId) && generation == id.generation;
    }

    @Override
    public final int hashCode() {
        // For workSpecId "a" (hash 97) and generation 1, this gives 97*31+1 = 3008.
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public final String toString() {
        // Produces text like WorkGenerationalId(workSpecId=a, generation=1).
        return (
            new StringBuilder("WorkGenerationalId(workSpecId=").append(workSpecId)
                .append(", generation=")).append(generation).append(')').toString();
    }

}
