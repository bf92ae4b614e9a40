package app.settings;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

@OperatorPrecedence(
        precedence = 30
)
public class DivideOperator extends ComparisonOperatorBase {

    @Override
    public NumberValue evaluate(EvaluationScope scope, OperandInfo operandInfo, NumberValue... operands) throws EvaluationException {
        NumberValue a = operands[0];
        NumberValue b = operands[1];
        // Non-numeric operands are rejected before the zero check.
        if (!a.isNumber() || !b.isNumber()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(operandInfo);
        } else if (b.getValue().equals(BigDecimal.ZERO)) {
            throw new EvaluationException(operandInfo, "Division by zero");
        } else {
            // Dividing with the configured MathContext rounds the result, so 1/3 yields a rounded
            // decimal instead of throwing for a non-terminating quotient.
            return scope.numberOf(a.getValue().divide(b.getValue(), scope.getConfiguration().getMathContext()));
        }
    }
}
