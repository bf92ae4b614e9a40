/*
 * Adds no behavior: its constructor passes all nine arguments unchanged to TextLayoutBase.
 */
package app.settings;

public final class TextLayoutBuilder extends TextLayoutBase {

    public TextLayoutBuilder(ItemContext self, ItemSource pool, int logTag, int attributes, CharSequence appName, 
            ItemStyle ime, ItemStyle code, boolean backing, int canvasHeight) {
        super(self, pool, logTag, attributes, appName, ime, code, backing, canvasHeight);
    }

}
