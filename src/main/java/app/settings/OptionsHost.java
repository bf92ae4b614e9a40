package app.settings;

/** The screen hosting an options sheet, handed to its presenter. */
public interface OptionsHost {
}
