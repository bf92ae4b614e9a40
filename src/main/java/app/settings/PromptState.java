package app.settings;

/** Whether a prompt can be acted on or cancelled; a loading prompt clears it (under both names). */
public final class PromptState {
    /**
     * Both start true, so a new prompt can be acted on until loading clears them.
     */
    public boolean enabled = true;
    public boolean loading = true;
}
