package app.settings;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

@FunctionParameter(name = "value", nonNegative = true)
public class SqrtFunction extends AbstractFunction {

  @Override public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) {
    BigDecimal value = parameterValues[0].getNumberValue();
    MathContext context = expression.getConfiguration().getMathContext();

    // Zero is returned directly, because the Newton step divides by the guess.
    if (value.compareTo(BigDecimal.ZERO) == 0) {
      return expression.convertValue(BigDecimal.ZERO);
    } else {
      // Newton iteration on the integer square root of the value scaled by 10^(2 * precision).
      BigInteger scaled = value.movePointRight(context.getPrecision() << 1).toBigInteger();
      // Halving the bit length gives a start near the root. For example, scaled = 10^8 (27 bits)
      // gives shift 14 and guess 6103; a scaled value of 0 or 1 starts at 1.
      int shift = scaled.bitLength() + 1 >> 1;
      BigInteger guess = scaled.shiftRight(shift).max(BigInteger.ONE);
      while (true) {
         BigInteger next = guess.add(scaled.divide(guess)).shiftRight(1);
         Thread.yield();
         BigInteger delta = next.subtract(guess).abs();
         // Stops when consecutive guesses differ by 0 or 1, since integer rounding can make them
         // alternate.
         if (delta.compareTo(BigInteger.ZERO) == 0 || delta.compareTo(BigInteger.ONE) == 0) {
            // A scale of precision undoes the 10^(2*precision) shift halved by the root. With
            // precision 4 and value 1, root 10000 gives 1.0000.
            return expression.convertValue(new BigDecimal(next, context.getPrecision()));
         }

         guess = next;
      }
    }
  }
}
