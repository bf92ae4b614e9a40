package app.settings;

/** Writes an element's fields through a MultiTypeHolder (kind 15). */
public interface ElementWriter {
    /**
     * The element is written into out; nothing is returned.
     */
    void writeTo(Element element, MultiTypeHolder out);
}
