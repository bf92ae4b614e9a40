package app.settings;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** An answer of a survey question as DialogAction builds it: a SurveyAnswer. */
public final class SurveyOption extends SurveyAnswer {
    public SurveyOption(SurveyResponseType type, CharSequence label, CharSequence description, int iconRes) {
        super(type, label, description, iconRes);
    }

    public SurveyOption(SurveyResponseType type, CharSequence label, int iconRes, int defaults) {
        // As in SurveyAnswer: no description, and the mask leaves iconRes as passed.
        super(type, label, iconRes, defaults);
    }
}
