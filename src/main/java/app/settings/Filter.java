package app.settings;

/**
 * Turns the layout's widgets into items, built with the mapper's loader params.
 */
public final class Filter {
    /**
     * Final and set once, so every item this filter makes shares the same params.
     */
    public final LoaderParams mapper;

    public Filter(LoaderParams mapper) {
        this.mapper = mapper;
    }
}
