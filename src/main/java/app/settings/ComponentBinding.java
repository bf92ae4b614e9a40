package app.settings;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/**
 * A definition of a module: the type it binds, the body that builds it (called with a Scope and
 * CreateParams), its kind (1 one shared instance, else a new one each time), and the further types
 * and qualifier that options give it.
 */
public final class ComponentBinding {
    public final KClass type;
    public final Function2 factory;
    /**
     * 1 gives one shared instance; any other value gives a new one per request.
     */
    public final int kind;
    /**
     * Null means unqualified; ComponentOptions reindexes the definition when this changes.
     */
    public Qualifier qualifier;
    /**
     * Secondary types; when empty, the definition is found only by its own type.
     */
    public List items = Collections.emptyList();
    /** The further types as ActionFunction's type filters read and write them (PromptQueue). */
    public List kinds = Collections.emptyList();
    /** Created when Koin starts (Koin's createdAtStart). */
    public boolean dirty;

    public ComponentBinding(KClass type, Function2 factory, int kind) {
        this.type = type;
        this.factory = factory;
        this.kind = kind;
    }
}
