/*
 * Lets EvalEx turn any java.util.Map into a structure value. canConvert accepts maps, and convert
 * then copies each entry under its key's string form, converting each value through
 * EvaluationValue.of with the expression configuration.
 */
package app.settings;

import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.data.conversion.ConverterIfc;
import java.util.HashMap;
import java.util.Map;

public class MapConverter implements ConverterIfc {

    @Override
    public boolean canConvert(Object value) {
        return value instanceof Map;
    }

    @Override
    public final IllegalArgumentException illegalArgument(Object value) {
        return ConverterIfc.super.illegalArgument(value);
    }

    @Override
    public EvaluationValue convert(Object value, ExpressionConfiguration context) {
        HashMap<String, EvaluationValue> results = new HashMap<>();
        // A null key throws NullPointerException at toString. Keys whose strings collide keep
        // whichever entry is iterated last.
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            results.put(entry.getKey().toString(), EvaluationValue.of(entry.getValue(), context));
        return EvaluationValue.structureValue(results);
    }
}
