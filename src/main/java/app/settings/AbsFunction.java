package app.settings;

@FunctionName(
        name = "value"
)
public class AbsFunction extends BaseFunction {

    @Override
    public NumberValue evaluate(EvaluationScope scope, OperandInfo operandInfo, NumberValue... parameterValues) {
        // The absolute value is rounded to the configured MathContext precision.
        return scope.numberOf(parameterValues[0].getValue().abs(scope.getConfiguration().getMathContext()));
    }
}
