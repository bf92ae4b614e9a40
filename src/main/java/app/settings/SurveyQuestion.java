package app.settings;

import dralalio.launcher.usage.survey.SurveyQuestionType;
import java.util.List;

/**
 * A question of the wellbeing survey: its title, an optional subtitle, the answers offered,
 * whether a "decline to answer" entry is added, and whether several answers may be picked.
 */
public final class SurveyQuestion {
    public final CharSequence title;
    public final CharSequence subtitle;
    /**
     * Stored as given, not copied here, so later changes to the list show through.
     */
    public final List<SurveyAnswer> answers;
    public final boolean showDeclineOption;
    public final boolean multipleChoice;

    public SurveyQuestion(CharSequence title, CharSequence subtitle, List<SurveyAnswer> answers, boolean showDeclineOption, boolean multipleChoice) {
        this.title = title;
        this.subtitle = subtitle;
        this.answers = answers;
        this.showDeclineOption = showDeclineOption;
        this.multipleChoice = multipleChoice;
    }

    /**
     * As DialogAction builds a question: its type and title, the answers; defaults is the call's
     * default-argument mask (no decline entry, a single answer).
     */
    public SurveyQuestion(SurveyQuestionType type, Object unused, CharSequence title, CharSequence subtitle, List<SurveyAnswer> answers, int defaults) {
        // type, the second argument and the mask are dropped. Every question built this way has no
        // decline entry and allows a single answer.
        this(title, subtitle, answers, false, false);
    }
}
