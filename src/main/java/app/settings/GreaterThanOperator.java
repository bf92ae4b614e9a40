package app.settings;

@OperatorPrecedence(
   precedence = 10
)
public class GreaterThanOperator extends ComparisonOperatorBase {
   @Override
   public ComparableValue evaluate(EvaluationScope scope, OperandInfo operandInfo, ComparableValue... values) {
      boolean notGreater = false;
      int diff = values[0].compareTo(values[1]);
      boolean greater;
      if (diff > 0) {
         greater = true;
      } else {
         greater = notGreater;
      }

      return scope.boolValue(greater);
   }
}
