package app.settings;

/**
 * Marks a list-state controller whose state a text field edits.
 */
public interface EditableComponent {
}
