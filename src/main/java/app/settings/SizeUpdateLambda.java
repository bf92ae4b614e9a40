/*
 * Applies up to four optional size values to a fresh builder and commits it through the mutation
 * it receives. The builder comes from the factory stored in the mutation's scope under factoryKey,
 * and each null value leaves that builder's own setting untouched.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class SizeUpdateLambda extends LambdaBase implements Function1<Object, Object> {
    public final BuilderFactory factoryKey;
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;
    public final ContextHolder contextHolder;

    public SizeUpdateLambda(BuilderFactory factoryKey, Integer first, Integer second, Integer third, Integer fourth, ContextHolder contextHolder) {
        // Arity one matches the single mutation argument of invoke.
        super(1);
        this.factoryKey = factoryKey;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke(Object argument) {
        Mutation mutation = (Mutation) argument;
        SizedIconBuilder newBuilder = ((BuilderFactory) mutation.scope.get(this.factoryKey)).newBuilder();
        Integer num = this.first;
        if (num != null) {
            newBuilder.first = num;
        }
        Integer num2 = this.second;
        if (num2 != null) {
            newBuilder.second = num2;
        }
        Integer num3 = this.third;
        if (num3 != null) {
            newBuilder.third = num3;
        }
        Integer num4 = this.fourth;
        if (num4 != null) {
            int pixels = num4.intValue();
            // The fourth value arrives in pixels and is stored in density-independent units,
            // rounded to the nearest whole number: 50 px at density 1.5 gives 33.33, stored as 33.
            float density = this.contextHolder.context.getResources().getDisplayMetrics().density;
            // Convert the pixel value to density-independent units
            newBuilder.fourth = Math.round(pixels / density);
        }
        return mutation.commit(newBuilder);
    }
}
