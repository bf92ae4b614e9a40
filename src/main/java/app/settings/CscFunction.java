package app.settings;

@ParameterSpec(name = "value", nonZero = true)
public class CscFunction extends BaseFunction {
	/**
	 * Cosecant of the argument in radians; for example, π/2 gives 1.
	 */
	@Override
	public ComparableValue evaluate(EvaluationScope context, OperandInfo operandPair, ComparableValue... compArray) {
		return context.fromDouble(1.0 / Math.sin(compArray[0].numberValue().doubleValue()));
	}
}
