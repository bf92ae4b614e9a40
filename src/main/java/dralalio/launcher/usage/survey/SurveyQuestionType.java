package dralalio.launcher.usage.survey;

/** Which survey question is asked. */
public enum SurveyQuestionType {
    /**
     * The only question there is. Another kind needs a constant here.
     */
    PHONE_SATISFACTION
}
