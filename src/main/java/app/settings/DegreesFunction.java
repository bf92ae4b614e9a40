/*
 * Adds an EvalEx expression function that takes one numeric argument in radians and returns it in
 * degrees; for example, an argument of pi gives 180.
 */
package app.settings;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;

@FunctionParameter(
   name = "degrees"
)
public class DegreesFunction extends AbstractFunction {
   @Override
   public EvaluationValue evaluate(Expression scope, Token argInfo, EvaluationValue... args) {
      // The number passes through a double, so the result carries double precision before the
      // scope wraps it back into an EvaluationValue.
      return scope.convertDoubleValue(Math.toDegrees(args[0].getNumberValue().doubleValue()));
   }
}
