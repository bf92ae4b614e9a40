package app.settings;

/**
 * Makes search labels (ItemContainer).
 */
public final class ItemCompanion {
    /** The label with a mark before each word: after a space or sign, or an upper-case letter after a lower-case one. */
    public ItemContainer of(String label) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < label.length(); i++) {
            char ch = label.charAt(i);
            char before = i == 0 ? ' ' : label.charAt(i - 1);
            // Example: "myApp" becomes mark, "my", mark, "App". Index 0 counts as following a
            // space, so a leading letter or digit always gets a mark.
            if (Character.isLetterOrDigit(ch) && (!Character.isLetterOrDigit(before) || Character.isUpperCase(ch) && Character.isLowerCase(before))) {
                text.append('\u0017');
            }
            text.append(ch);
        }
        return new ItemContainer(text.toString());
    }
}
