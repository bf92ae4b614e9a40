package app.settings;

import java.util.HashMap;

/**
 * An HTTP request being built: its headers, by name.
 */
public class HttpRequest {
    /**
     * Header names are case-sensitive keys; setting a name again replaces its value.
     */
    public final HashMap<String, String> headers = new HashMap<>();
}
