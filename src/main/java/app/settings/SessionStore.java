package app.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics session: the events logged in it, in order.
 */
public class SessionStore {
    public final List<String> events = new ArrayList<>();
}
