package app.settings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * A log of opened entries kept in a file, one line each, appended to; called off the main thread.
 */
public class EntryLogger {
    public final File file;

    public EntryLogger(File file) {
        this.file = file;
    }

    public void log(EntryLogLine line) {
        // true appends rather than truncating; try-with-resources closes the file even when a
        // write fails.
        try (Writer writer = new FileWriter(this.file, true)) {
            writer.write(line.line());
            writer.write('\n');
        } catch (IOException e) {
            // Logged and swallowed; callers never see I/O errors.
            AppLog.log.error("entry log: " + e.getMessage());
        }
    }
}
