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
   public EvaluationValue evaluate(Expression scope, Token operandInfo, EvaluationValue... values) {
      boolean notGreater = false;
      int diff = values[0].compareTo(values[1]);
      boolean greater;
      if (diff > 0) {
         greater = true;
      } else {
         greater = notGreater;
      }

      return scope.convertValue(greater);
   }
}
