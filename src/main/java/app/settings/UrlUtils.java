package app.settings;

/**
 * URL building.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The base followed by the path with one slash between them, for example "https://a.example/"
     * and "/b.jpg" give "https://a.example/b.jpg". A null path is written "null".
     */
    public static String join(String base, String path) {
        // The system property wallpaper.base.url points the app at another wallpaper host.
        if (base.equals("https://wallpapers.example/")) {
            // Only this exact base is redirected. When the property is not set, the base stays as
            // it is. A null base throws NullPointerException at equals.
            base = System.getProperty("wallpaper.base.url", base);
        }
        String tail = String.valueOf(path);
        boolean baseSlash = base.endsWith("/");
        boolean pathSlash = tail.startsWith("/");
        // Two slashes: one is dropped. "a/" and "/b" give "a/b"; "a" and "b" give "a/b"; "a/" and
        // "b" give "a/b".
        if (baseSlash && pathSlash)
            return base + tail.substring(1);
        if (!baseSlash && !pathSlash)
            return base + "/" + tail;
        return base + tail;
    }
}
