/*
 * Holds a static reference to the libcore.io.Memory class object.
 */
package app.settings;

import libcore.io.Memory;

public abstract class MemoryAccess {
    public static final Class memoryClass = Memory.class;
}
