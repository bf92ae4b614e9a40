/*
 * Abstract file-system API over okio paths. Subclasses implement the primitive operations, and
 * exists and requireFile are built on findFile. The static initializer picks the shared instance
 * at class load. It uses the NIO-backed implementation when java.nio.file.Files can be loaded and
 * the plain JVM one otherwise.
 */
package app.settings;

import java.io.FileNotFoundException;
import java.util.List;

import okio.FileHandle;
import okio.FileMetadata;
import okio.JvmSystemFileSystem;
import okio.NioSystemFileSystem;
import okio.Path;
import okio.Sink;
import okio.Source;
import okio.internal.ResourceFileSystem;

public abstract class FileAccess {
    public static final JvmSystemFileSystem instance;

    static {
        // prefer the java.nio based implementation when it is available
        JvmSystemFileSystem fileAccess;
        try {
            // Loading the class only probes whether the NIO API is present; the result is not
            // kept.
            Class.forName("java.nio.file.Files");
            fileAccess = new NioSystemFileSystem();
        } catch (ClassNotFoundException e) {
            fileAccess = new JvmSystemFileSystem();
        }
        instance = fileAccess;

        Path.get(System.getProperty("java.io.tmpdir"));

        new ResourceFileSystem(ResourceFileSystem.class.getClassLoader(), false, instance);
    }

    public abstract FileHandle readAttributes(Path path);

    public abstract Source openInputStream(Path path);

    public abstract Sink openAppendStream(Path path);

    public abstract Sink openWriteStream(Path path);

    public abstract List list(Path path);

    public abstract FileMetadata findFile(Path path);

    /**
     * Returns the metadata when findFile finds the path; a null result becomes a
     * FileNotFoundException. That checked exception is thrown through sneakyThrow, so this method
     * needs no throws clause.
     */
    public final FileMetadata requireFile(Path path) {
        FileMetadata file = this.findFile(path);
        if (file == null) {
            throw sneakyThrow(new FileNotFoundException("no such file: " + path));
        }
        return file;
    }

    public abstract void createDirectory(Path path);

    public abstract void delete(Path path);

    public final boolean exists(Path path) {
        // True exactly when findFile returns non-null metadata, so it reflects whatever lookup
        // rules the subclass applies.
        return this.findFile(path) != null;
    }

    public abstract void move(Path source, Path target);

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged; the
        // declared return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
