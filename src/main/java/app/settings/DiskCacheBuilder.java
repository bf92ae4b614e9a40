package app.settings;

import android.os.StatFs;

import java.io.File;

import coil.disk.DiskCache;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okio.FileSystem;
import okio.Path;

/**
 * Builds a Coil DiskCache. A positive sizeFraction sizes the cache from the volume, clamped to
 * [minSize, maxSize]; zero or negative gives size 0.
 */
public final class DiskCacheBuilder {
    public Path directory;
    public FileSystem fileSystem = FileSystem.SYSTEM;
    public long minSize;
    public long maxSize;
    public CoroutineDispatcher cleanupDispatcher = Dispatchers.getIO();
    public double sizeFraction;

    public final DiskCache build() {
        final Path directory = this.directory;
        // A directory is required even when no sizing from disk happens.
        if (directory == null) {
            throw new IllegalStateException("directory == null".toString());
        }
        final double cacheSizeFraction = this.sizeFraction;
        long maxSize;
        if (cacheSizeFraction > 0.0) {
            // Size is a fraction of the volume holding the directory, kept within [minSize, maxSize].
            try {
                final File directoryFile = directory.toFile();
                // The directory must exist before StatFs can query its volume.
                directoryFile.mkdir();
                final String absolutePath = directoryFile.getAbsolutePath();
                final StatFs statFs = new StatFs(absolutePath);
                // Example: fraction 0.02 of a 10,000,000,000-byte volume gives 200,000,000 bytes
                // before clamping.
                maxSize = (long)(cacheSizeFraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong());
                maxSize = RangesKt.coerceIn(maxSize, this.minSize, this.maxSize);
            }
            catch (final Exception ex) {
                // Any failure creating or querying the directory falls back to minSize.
                maxSize = this.minSize;
            }
        }
        else {
            maxSize = 0L;
        }
        return new DiskCache.Builder().maxSizeBytes(maxSize).fileSystem(this.fileSystem).cleanupDispatcher(this.cleanupDispatcher).directory(directory).build();
    }
}
