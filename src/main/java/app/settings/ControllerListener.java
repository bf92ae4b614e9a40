package app.settings;

/**
 * Hears of list-state controllers as they register and cancel; BadgeQueryHandler is the one in
 * use.
 */
public interface ControllerListener {
}
