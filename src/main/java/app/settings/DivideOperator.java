/*
 * Implements the EvalEx infix division operator at precedence 30. Both operands must be numbers
 * and the divisor must be non-zero; the quotient is computed under the configured MathContext.
 */
package app.settings;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.operators.AbstractOperator;
import com.ezylang.evalex.operators.InfixOperator;
import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

@InfixOperator(
        precedence = 30
)
public class DivideOperator extends AbstractOperator {

    @Override
    public EvaluationValue evaluate(Expression scope, Token operandInfo, EvaluationValue... operands) throws EvaluationException {
        EvaluationValue a = operands[0];
        EvaluationValue b = operands[1];
        if (!a.isNumberValue() || !b.isNumberValue()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(operandInfo);
        } else if (b.getNumberValue().compareTo(BigDecimal.ZERO) == 0) {
            throw new EvaluationException(operandInfo, "Division by zero");
        } else {
            // The MathContext bounds precision, so a non-terminating quotient such as 1/3 is
            // rounded instead of throwing ArithmeticException.
            return scope.convertValue(a.getNumberValue().divide(b.getNumberValue(), scope.getConfiguration().getMathContext()));
        }
    }
}
