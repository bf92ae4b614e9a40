package app.settings;

import kotlinx.coroutines.Job;

/** A coroutine's job (kotlinx's Job) as a context element. */
public interface TaskJob extends Job, ContextElement {
    /**
     * Narrows Job's parent to TaskJob, so a parent reached here is also a context element.
     */
    @Override
    TaskJob getParent();
}
