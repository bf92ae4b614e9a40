package app;

import java.util.HashMap;

/** Makes the map a Gservices prefix query fills. */
public class ResultMapFactory {
    public ResultMapFactory(int kind) {
    }

    public HashMap<String, String> create(int size) {
        // Sized to the row count with load factor 1.0: 10 rows fit in 16 buckets without a rehash.
        return new HashMap<>(size, 1.0F);
    }
}
