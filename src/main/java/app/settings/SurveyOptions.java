package app.settings;

import java.util.Arrays;
import java.util.List;

/** The answers of a survey question as a list, in the order given. */
public final class SurveyOptions {
    private SurveyOptions() {
    }

    public static List asList(Object[] options) {
        // A fixed-size list backed by the array, so adding or removing throws.
        return Arrays.asList(options);
    }
}
