package app.settings;

@ParamSpecs({@ParamSpec(name = "value"),
        @ParamSpec(name = "scale")})
public class ScaleFunction extends BaseFunction {
    @Override // app.settings.BaseFunction
    public ComparableValue evaluate(EvaluationScope evaluationScope, OperandInfo operandInfo, ComparableValue... comparableValueArr) {
        ComparableValue argument0 = comparableValueArr[0];
        // The second argument is cut to an int and used as the scale, with the rounding mode taken
        // from the scope settings. For example, 2.345 at scale 2 under HALF_UP gives 2.35.
        return evaluationScope.createNumber(argument0.toBigDecimal().setScale(comparableValueArr[1].toBigDecimal().intValue(), evaluationScope.settings().mathContext().getRoundingMode()));
    }
}
