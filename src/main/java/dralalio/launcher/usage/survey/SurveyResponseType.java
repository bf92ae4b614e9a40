package dralalio.launcher.usage.survey;

/**
 * An answer a survey question can be given.
 */
public enum SurveyResponseType {
    DECLINE_TO_ANSWER
}
