package app.settings;

import java.math.BigDecimal;

    @ParameterSpec(name = "value", isVarArg = true)
    public abstract class ExtremeAggregator extends BaseExpression {

        /**
         * Nested arrays are flattened recursively. A null acc means nothing seen yet, and empty
         * input returns acc unchanged. Example: 3 then [1, 5] gives 1 when minimizing, 5
         * otherwise.
         */
        public BigDecimal findExtreme(BigDecimal acc, final ComparableValue cv, final boolean minimize) {
            if (cv.isArray()) {
                final Iterable<? extends ComparableValue> items = cv.getItems();

                for (final ComparableValue item : items) {
                    acc = findExtreme(acc, item, minimize);
                }
            } else {
                acc = pickBetter(acc, cv.getNumber(), minimize);
            }

            return acc;
        }

        /**
         * On a tie the current value stays, so the first of equal values wins; candidate must be
         * non-null.
         */
        public BigDecimal pickBetter(final BigDecimal current, final BigDecimal candidate, final boolean minimize) {
            if (current == null || (minimize ? candidate.compareTo(current) < 0 : candidate.compareTo(current) > 0)) {
                return candidate;
            }

            return current;
        }
    }
