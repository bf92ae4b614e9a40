/*
 * Six property operations, whose declaration order fixes their ordinals.
 */
package app.settings;

public enum PropertyOp {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION
}
