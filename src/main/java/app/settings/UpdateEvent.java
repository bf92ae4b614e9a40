package app.settings;

/**
 * Counts of a media decoder's work; the decoder thread updates them under the object's lock.
 */
public class UpdateEvent {
}
