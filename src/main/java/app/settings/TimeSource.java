package app.settings;

import android.os.SystemClock;

public final class TimeSource
{
    public final int clockType;
    
    public TimeSource(final int clockType) {
        this.clockType = clockType;
    }
    
    // Clock type 0 uses the monotonic elapsed time, any other the wall clock.
    public final long now() {
        switch (this.clockType) {
            default: {
                return System.currentTimeMillis();
            }
            case 0:
                return SystemClock.elapsedRealtime();
        }
    }
}
