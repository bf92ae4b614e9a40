package app.settings;

/**
 * A change of the icon sizes; a null size stays as stored. fourth is in dp.
 */
public final class SizedIconBuilder {
    /**
     * Boxed, so that null can mean "keep the stored size"; a primitive 0 would be read as a size.
     */
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
}
