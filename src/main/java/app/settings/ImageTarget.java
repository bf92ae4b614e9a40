package app.settings;

import android.graphics.Bitmap;

/**
 * Where a loaded image goes: the bitmap, what it was loaded from, and whether it came from memory.
 */
public interface ImageTarget {
    /**
     * fromMemory tells a cached bitmap from one loaded anew.
     */
    void deliver(Bitmap bitmap, Object source, boolean fromMemory);
}
