package app.settings;

import java.io.IOException;

/**
 * Writes a file entry as two fields, filename then contents.
 */
public final class FileEntryEncoder implements ValueEncoder {
    public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
    public static final FieldKey FILENAME_KEY = FieldKey.of("filename");
    public static final FieldKey CONTENTS_KEY = FieldKey.of("contents");

    public FileEntryEncoder() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        FileEntry entry = (FileEntry) value;
        EncoderContext context = (EncoderContext) target;
        // The entry must be a FileEntryData, otherwise the cast throws ClassCastException.
        FileEntryData data = (FileEntryData) entry;
        String filename = data.filename;
        context.add(FILENAME_KEY, filename);
        context.add(CONTENTS_KEY, data.contents);
    }
}
