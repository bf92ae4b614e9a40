package app.settings;

import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * One answer of a survey question: what it answers, its label, an optional description and an
 * optional icon (0 for none).
 */
public class SurveyAnswer {
    public final SurveyResponseType type;
    public final CharSequence label;
    public final CharSequence description;
    /**
     * 0 means no icon; any other value is a resource id.
     */
    public final int iconRes;

    public SurveyAnswer(SurveyResponseType type, CharSequence label, CharSequence description, int iconRes) {
        this.type = type;
        this.label = label;
        this.description = description;
        this.iconRes = iconRes;
    }

    /**
     * An answer without description; defaults is the call's default-argument mask, and a
     * defaulted icon arrives as 0, no icon.
     */
    public SurveyAnswer(SurveyResponseType type, CharSequence label, int iconRes, int defaults) {
        // The description is always null here. The mask changes nothing, so iconRes is used as
        // passed.
        this(type, label, null, iconRes);
    }
}
