package app.settings;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Two-argument functions without state, one instance per kind. The first three are the folds over
 * a coroutine context that ThreadContextUtils uses.
 */
public final class PromptSide extends LambdaBase implements Function2<Object, Object, Object> {
    // Count of thread context elements so far, or the one element while there is only one.
    public static final PromptSide INIT_ELEMENT = new PromptSide(0);
    // The first thread context element.
    public static final PromptSide RESTORE_ELEMENT = new PromptSide(1);
    // Updates each thread context element and records its previous value in the state.
    public static final PromptSide UPDATE_ELEMENT = new PromptSide(2);
    // Definition bodies of FlowStep's module (called with the Scope and CreateParams).
    public static final PromptSide TOP = new PromptSide(16);
    public static final PromptSide BOTTOM = new PromptSide(17);
    public static final PromptSide CENTER = new PromptSide(18);
    // Definition bodies of SetupTask's module.
    public static final PromptSide CONFIG_STORE = new PromptSide(19);
    public static final PromptSide EVENT_DISPATCHER = new PromptSide(20);
    public static final PromptSide ANIMATION_CONTROLLER = new PromptSide(21);

    // Kinds 3 to 12: definition bodies of the main module (DialogActions.registerActions).
    public static final PromptSide SIDE_3 = new PromptSide(3);
    public static final PromptSide SIDE_4 = new PromptSide(4);
    public static final PromptSide SIDE_5 = new PromptSide(5);
    public static final PromptSide SIDE_6 = new PromptSide(6);
    public static final PromptSide SIDE_7 = new PromptSide(7);
    public static final PromptSide SIDE_8 = new PromptSide(8);
    public static final PromptSide SIDE_9 = new PromptSide(9);
    public static final PromptSide SIDE_10 = new PromptSide(10);
    public static final PromptSide SIDE_11 = new PromptSide(11);
    public static final PromptSide SIDE_12 = new PromptSide(12);
    public final int kind;

    public PromptSide(int kind) {
        // Every kind takes two arguments. The definition-body kinds use at most the first one.
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object element) {
        // Kinds 3 to 15 all go to promptSideProduct with only the first argument. That includes 13
        // to 15, which have no constant here.
        if (this.kind >= 3 && this.kind < 16) {
            return ModuleFactoriesKt.promptSideProduct(this.kind, first);
        }
        switch (this.kind) {
            case 0: {
                if (!(element instanceof ThreadContextElement)) {
                    return first;
                }
                // The first element found replaces the count 0; a second one makes the count 2.
                int count = first instanceof Integer ? ((Integer) first).intValue() : 1;
                // A first that is not an Integer is an element found earlier, so it counts as 1.
                // Example: elements A, B, C fold as 0 → A → 2 → 3.
                return count == 0 ? element : Integer.valueOf(count + 1);
            }
            case 1:
                // Once an element is found it is passed on unchanged, so the fold yields the first
                // thread context element, or null if there is none.
                if (first != null) {
                    return first;
                }
                return element instanceof ThreadContextElement ? element : null;
            case 16:
                return new LaunchSource();
            case 17:
                // The only definition body here that uses its first argument, the scope.
                return ModuleFactoriesKt.migrationNotice(first);
            case 18:
                return new DefaultNotice();
            case 19:
                return new ConfigStore();
            case 20:
                return new EventDispatcher();
            case 21:
                return new AnimationController();
            default: {
                // Kind 2, and any other kind not listed, lands here, and first must be a
                // ThreadStateHolder.
                ThreadStateHolder state = (ThreadStateHolder) first;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement) element;
                    // updateThreadContext installs the element's value and returns the previous
                    // one, which is recorded with the element for restoring.
                    state.append(threadElement, threadElement.updateThreadContext(state.context));
                }
                return state;
            }
        }
    }
}
