/*
 * Provides a one-parameter EvalEx function that returns the absolute value of its number argument.
 */
package app.settings;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;

@FunctionParameter(
        name = "value"
)
public class AbsFunction extends AbstractFunction {

    @Override
    public EvaluationValue evaluate(Expression scope, Token operandInfo, EvaluationValue... parameterValues) {
        // abs takes the configured MathContext, so the result is also rounded to that precision
        // before it is converted back into an evaluation value.
        return scope.convertValue(parameterValues[0].getNumberValue().abs(scope.getConfiguration().getMathContext()));
    }
}
