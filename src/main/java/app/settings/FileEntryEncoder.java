/*
 * Firebase encoder that writes one Crashlytics report file entry as two named fields, filename and
 * contents, into the given encoder context.
 */
package app.settings;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.FilesPayload.File;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class FileEntryEncoder implements ObjectEncoder {
    public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
    /**
     * Shared field descriptors; the field names given here are the keys under which the two values
     * are written.
     */
    public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
    public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

    public FileEntryEncoder() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts assume the encoder was registered for this entry type; any other value throws
        // ClassCastException.
        File entry = (File) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        context.add(FILENAME_KEY, entry.getFilename());
        context.add(CONTENTS_KEY, entry.getContents());
    }
}
