package app.settings;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Base for file-system access; the shared instance is picked once when the class loads.
 */
public abstract class FileAccess {
    public static final EvictionPolicy instance;

    static {
        // prefer the java.nio based implementation when it is available
        EvictionPolicy fileAccess;
        try {
            // Probing by name avoids linking the nio class on runtimes that lack it.
            Class.forName("java.nio.file.Files");
            fileAccess = new NioFileAccess();
        } catch (ClassNotFoundException e) {
            // Used when java.nio.file.Files is missing.
            fileAccess = new EvictionPolicy();
        }
        instance = fileAccess;

        String sep = DirectoryProvider.separator;

        TempPaths.setTempDirectory(System.getProperty("java.io.tmpdir"));

        new ResourceLoader(ResourceLoader.class.getClassLoader());
    }

    public abstract FileAttributes readAttributes(DirectoryProvider path);

    public abstract ReadHandle openInputStream(DirectoryProvider path);

    public abstract WriteHandle openAppendStream(DirectoryProvider path);

    public abstract WriteHandle openWriteStream(DirectoryProvider path);

    public abstract List list(DirectoryProvider path);

    public abstract FileInfo findFile(DirectoryProvider path);

    /**
     * Like findFile but never returns null; a missing file raises FileNotFoundException even
     * though the signature declares no checked exception.
     */
    public final FileInfo requireFile(DirectoryProvider path) {
        FileInfo file = this.findFile(path);
        if (file == null) {
            throw sneakyThrow(new FileNotFoundException("no such file: " + path));
        }
        return file;
    }

    public abstract void createDirectory(DirectoryProvider path);

    public abstract void delete(DirectoryProvider path);

    public final boolean exists(DirectoryProvider path) {
        // True only when findFile returns a non-null entry.
        return this.findFile(path) != null;
    }

    public abstract void move(DirectoryProvider source, DirectoryProvider target);

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
