package common;

/**
 * Where a launch or an added item comes from.
 */
public enum LaunchSource {
    ADD_ITEM,
    HOME
}
