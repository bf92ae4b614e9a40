/*
 * An EvalEx function, taking value and scale, that rounds value's BigDecimal to scale decimal
 * places using the configuration's rounding mode. For example, 2.345 with scale 2 under HALF_UP
 * gives 2.35, and a negative scale such as -2 turns 1234 into 1.2E+3.
 */
package app.settings;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;

@FunctionParameters({@FunctionParameter(name = "value"),
        @FunctionParameter(name = "scale")})
public class ScaleFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) {
        EvaluationValue value = parameterValues[0];
        // intValue truncates a fractional scale, so a scale of 2.9 acts as 2.
        return expression.convertValue(value.getNumberValue().setScale(parameterValues[1].getNumberValue().intValue(), expression.getConfiguration().getMathContext().getRoundingMode()));
    }
}
