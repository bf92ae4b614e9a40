package app.settings;

import java.util.HashMap;
import java.util.Map;

public class MapConverter implements ValueConverter {

    @Override
    public boolean isMap(Object value) {
        // True for any Map implementation regardless of key or value types.
        return value instanceof Map;
    }

    @Override
    public final IllegalArgumentException createIllegalArgument(Object value) {
        return ConverterDefaults.createIllegalArgument(this, value);
    }

    @Override
    public ComparableValue convertMap(Object value, ConvertContext context) {
        HashMap<String, ComparableValue> results = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            results.put(entry.getKey().toString(), ComparableValue.wrap(entry.getValue(), context));
        return ComparableValue.ofMap(results);
    }
}
