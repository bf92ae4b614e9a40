package app.settings;

/** A protobuf element that an ElementWriter writes. */
public interface Element {
    /**
     * The encoded size in bytes, as the given writer would write it.
     */
    int computeSize(ElementWriter writer);
}
