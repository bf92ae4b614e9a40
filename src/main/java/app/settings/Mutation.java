package app.settings;

import java.util.Map;

/**
 * One update of stored values: the stores in scope by key; commit hands the changed value back as
 * the update's result.
 */
public final class Mutation {
    public final Map<Object, Object> scope;

    public Mutation(Map<Object, Object> scope) {
        this.scope = scope;
    }

    public Object commit(SizedIconBuilder builder) {
        // Returns the builder itself; the scope map is neither read nor changed.
        return builder;
    }
}
