/*
 * EvalEx infix greater-than operator at precedence 10. It compares the two operands with
 * EvaluationValue.compareTo and turns the boolean outcome back into an evaluation value through
 * the expression.
 */
package app.settings;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.operators.AbstractOperator;
import com.ezylang.evalex.operators.InfixOperator;

@InfixOperator(
   precedence = 10
)
public class GreaterThanOperator extends AbstractOperator {
   @Override
   public EvaluationValue evaluate(Expression expression, Token operatorToken, EvaluationValue... operands) {
      int diff = operands[0].compareTo(operands[1]);
      boolean greater;
      // Only a strictly positive comparison counts, so equal operands give false. For example,
      // comparing 3 with 3 yields 0 and therefore false.
      if (diff > 0) {
         greater = true;
      } else {
         greater = false;
      }

      return expression.convertValue(greater);
   }
}
