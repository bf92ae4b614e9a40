package app.settings;

/** A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions). */
public class ViewSpec implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    /** DialogActions' definition body: kind 0 builds Feature14, kind 1 Feature15. */
    public ViewSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return kind == 0 ? new Feature14() : new Feature15();
    }
}
