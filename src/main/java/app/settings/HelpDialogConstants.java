/*
 * Shares one IntHolder, built with 3, as this interface's single constant.
 */
package app.settings;

public interface HelpDialogConstants {
    IntHolder DEFAULT = new IntHolder(3);
}
