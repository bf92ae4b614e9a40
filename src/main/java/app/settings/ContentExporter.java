package app.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;

/**
 * Exports a list's JSON report (PurchaseItem kind 13) into a new file of a MediaStore collection.
 */
public final class ContentExporter {
    public final Context context;

    public ContentExporter(Context context) {
        this.context = context;
    }

    /**
     * Suspends while the report is written on the IO dispatcher; answers the new file's uri. The row
     * stays pending (hidden) until the report is in. ContentWriteContinuation resumes it with its
     * saved state and placeholder arguments. unused: 0 on every call.
     */
    public static Object exportData(ContentExporter exporter, Object scope, PurchaseItem report, int unused,
            String displayName, String mimeType, Uri collection, Json format, Continuation<Object> continuation) {
        ContentWriteContinuation frame;
        // A set sign bit in label marks a frame being resumed; clearing it makes label name the
        // step again.
        if (continuation instanceof ContentWriteContinuation
                && (((ContentWriteContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContentWriteContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContentWriteContinuation(exporter, continuation);
        }
        ContentResolver resolver = frame.exporter.context.getContentResolver();
        try {
            if (frame.label == 0) {
                frame.scope = scope;
                frame.values = new ContentValues();
                frame.values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                frame.values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                // IS_PENDING 1 hides the row from other apps while its bytes are written.
                frame.values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                frame.uri = resolver.insert(collection, frame.values);
                frame.stream = resolver.openOutputStream(frame.uri);
                // The JSON is built and encoded before the switch; only the write itself runs on
                // IO.
                byte[] json = report.serializeReports(format).getBytes(StandardCharsets.UTF_8);
                OutputStream stream = frame.stream;
                // label is set to 1 before the call, so a resume after suspension takes the else
                // branch.
                frame.label = 1;
                Object written = BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> {
                    try {
                        stream.write(json);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    return Unit.INSTANCE;
                }, frame);
                // When suspended, the caller gets the marker, and this method runs again at label
                // 1 once the write ends.
                if (written == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return written;
                }
            } else {
                // When resumed, a failed write is rethrown here.
                kotlin.ResultKt.throwOnFailure(frame.result);
            }
            // Closed on both paths, before the row is made visible.
            frame.stream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        frame.values.clear();
        // IS_PENDING 0 makes the finished file visible.
        frame.values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(frame.uri, frame.values, null, null);
        return frame.uri;
    }
}
