package dralalio.launcher.usage.survey;

/**
 * An answer a survey question can be given.
 */
public enum SurveyResponseType {
    DECLINE_TO_ANSWER;

    /** The answer as stored in a comma-separated list. */
    public String getSerialized() {
        return name();
    }
}
