package app.settings;

@FunctionName(
   name = "degrees"
)
public class DegreesFunction extends AbstractFunction {
   @Override
   public ComparableValue evaluate(EvaluationScope scope, OperandInfo argInfo, ComparableValue... args) {
      return scope.createValue(Math.toRadians(args[0].getNumber().doubleValue()));
   }
}
