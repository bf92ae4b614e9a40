package dralalio.launcher.usage.survey;

/**
 * An answer a survey question can be given.
 */
public enum SurveyResponseType {
    DECLINE_TO_ANSWER,
    VERY_DISSATISFIED, DISSATISFIED, SLIGHTLY_DISSATISFIED, SLIGHTLY_SATISFIED, SATISFIED, VERY_SATISFIED;

    /** The answer as stored in a comma-separated list. */
    public String getSerialized() {
        // Uses the constant's name, so renaming a constant changes the stored answers.
        return name();
    }
}
