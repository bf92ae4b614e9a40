/*
 * EvalEx function base that folds numbers into one minimum or maximum BigDecimal, descending into
 * nested arrays, with the minimize flag choosing which.
 */
package app.settings;

import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import java.math.BigDecimal;

    @FunctionParameter(name = "value", isVarArg = true)
    public abstract class ExtremeAggregator extends AbstractFunction {

        public BigDecimal findExtreme(BigDecimal acc, final EvaluationValue cv, final boolean minimize) {
            if (cv.isArrayValue()) {
                final Iterable<? extends EvaluationValue> items = cv.getArrayValue();

                for (final EvaluationValue item : items) {
                    acc = findExtreme(acc, item, minimize);
                }
            } else {
                acc = pickBetter(acc, cv.getNumberValue(), minimize);
            }

            return acc;
        }

        public BigDecimal pickBetter(final BigDecimal current, final BigDecimal candidate, final boolean minimize) {
            // A null current means no value has been seen yet, so the candidate wins. Ties keep
            // current, and compareTo ignores scale, so 2.0 followed by 2.00 keeps 2.0. Minimizing
            // [3, [1, 5]] from null gives 3, then 1, then 1.
            if (current == null || (minimize ? candidate.compareTo(current) < 0 : candidate.compareTo(current) > 0)) {
                return candidate;
            }

            return current;
        }
    }
