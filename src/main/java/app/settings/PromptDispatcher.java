package app.settings;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The prompt dispatcher: a flag sent here is shown while its source says it may show, and taken
 * off otherwise.
 */
public class PromptDispatcher {
    /** The prompts on show, each with the source that builds it, oldest first. */
    public final LinkedHashMap<OnboardingFlag, Object> shown = new LinkedHashMap<>();
    /** The activity the prompts show on while it is in front, null while none is. */
    public Activity host;

    public PromptDispatcher() {
    }

    /** The DI graph's definition (ServiceFactory kind 27), with the appearance's value. */
    public PromptDispatcher(Object value) {
    }

    /**
     * Shows the prompt and records it in shown while source's shouldShow says yes, otherwise drops
     * it and dismisses the dialog tagged with the flag's name. source must be a VisibilityChecker,
     * and also a PromptFactory once it is shown on a host.
     */
    public void dispatch(OnboardingFlag flag, Object source) {
        if (((VisibilityChecker) source).shouldShow(flag)) {
            // Putting a flag already in shown keeps its original place in the oldest-first order.
            shown.put(flag, source);
            show(flag, source);
        } else {
            shown.remove(flag);
            if (host != null) {
                PromptDialog.dismiss(host, flag.name());
            }
        }
    }

    /** The activity comes to the front (null: it leaves): the prompts on show that may still show go on it. */
    public void attach(Activity activity) {
        host = activity;
        // Loops over a copy, because dispatch removes entries from shown, which would break a loop
        // over the live entry set.
        for (Map.Entry<OnboardingFlag, Object> prompt : new ArrayList<>(shown.entrySet())) {
            dispatch(prompt.getKey(), prompt.getValue());
        }
    }

    private void show(OnboardingFlag flag, Object source) {
        // A finishing activity gets no dialog, but the flag stays in shown, so the next attach
        // shows it again.
        if (host != null && !host.isFinishing()) {
            PromptDialog.show(host, ((PromptFactory) source).createPrompt(flag, new PromptContext(host, new DialogFactory())), flag.name());
        }
    }
}
