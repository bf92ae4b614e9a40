/*
 * Adds an EvalEx function computing the cosecant of its single argument; zero is rejected through
 * nonZero.
 */
package app.settings;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;

@FunctionParameter(name = "value", nonZero = true)
public class CscFunction extends AbstractFunction {
	@Override
	public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) {
		// Math.sin takes radians: for π/2 the result is 1.
		return expression.convertDoubleValue(1.0 / Math.sin(parameterValues[0].getNumberValue().doubleValue()));
	}
}
