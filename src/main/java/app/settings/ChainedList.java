/*
 * List type that also offers snapshots, an item list and indexed access.
 */
package app.settings;

import java.util.List;

public interface ChainedList extends List {

    ChainedList snapshot();

    List items();

    Object elementAt(int index);
}
