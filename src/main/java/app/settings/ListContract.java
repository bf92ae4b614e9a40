package app.settings;

import java.util.List;

/**
 * The list a list base offers, with no members of its own.
 */
public interface ListContract extends List {
}
