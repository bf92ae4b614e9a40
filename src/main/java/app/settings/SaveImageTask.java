package app.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Saves a file into the shared media store (run on the IO dispatcher): collection 1 is the
 * pictures, any other the downloads (files before Android 10); folder is the path under the
 * collection's root (null: Pictures or Download); extraValues, if any, are stored with it. The
 * writer writes the content to the stream it is given. On Android 10 and later the file stays
 * pending, hidden from other apps, until it is written; a failed write removes it. The result is
 * the saved file's uri.
 */
public final class SaveImageTask extends ContinuationBase implements Function2<Object, Object, Object> {
    public final Context context;
    public final String displayName;
    public final int collection;
    public final String folder;
    public final String mimeType;
    public final ContentValues extraValues;
    public final Combiner writer;
    /**
     * 0 before the write starts, 1 when resumed after the writer suspended.
     */
    private int label;
    private Uri uri;
    private OutputStream stream;

    public SaveImageTask(Context context, String displayName, int collection, String folder, String mimeType,
                         ContentValues extraValues, Combiner writer, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.displayName = displayName;
        this.collection = collection;
        this.folder = folder;
        this.mimeType = mimeType;
        this.extraValues = extraValues;
        this.writer = writer;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SaveImageTask(context, displayName, collection, folder, mimeType, extraValues, writer, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveImageTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContentResolver resolver = context.getContentResolver();
        // RELATIVE_PATH, IS_PENDING and the Downloads collection exist only from Android 10 (Q);
        // recomputed on each resume, so both steps agree.
        boolean pending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        switch (label) {
            case 0: {
                // A failure passed in at the start is thrown before anything is inserted.
                ResultKt.throwOnFailure(result);
                Uri target;
                String root;
                if (collection == 1) {
                    target = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    root = Environment.DIRECTORY_PICTURES;
                } else {
                    // Before Android 10 the generic external files table takes the place of
                    // Downloads.
                    target = pending ? MediaStore.Downloads.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
                    root = Environment.DIRECTORY_DOWNLOADS;
                }
                ContentValues values = new ContentValues();
                // Extra values go in first, so the name and mime type below override any they
                // hold.
                if (extraValues != null) {
                    values.putAll(extraValues);
                }
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                // Before Android 10 no path is set, so folder has no effect there.
                if (pending) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder != null ? root + "/" + folder : root);
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                }
                uri = resolver.insert(target, values);
                // insert gives null when the provider does not take the row.
                if (uri == null) {
                    throw sneaky(new IOException("The media store did not take " + displayName));
                }
                try {
                    stream = resolver.openOutputStream(uri);
                    if (stream == null) {
                        throw new IOException("No stream to write " + uri);
                    }
                    // Set before the writer runs, so a resume after its suspension enters case 1
                    // with the writer's outcome.
                    label = 1;
                    result = writer.invoke(stream, this);
                } catch (Throwable e) {
                    fail(resolver);
                    throw sneaky(e);
                }
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
            // uri and stream are still in the fields; result holds the writer's outcome.
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            // A failed write, thrown now or passed in on resume, and a failed close both delete
            // the row.
            ResultKt.throwOnFailure(result);
            stream.close();
        } catch (Throwable e) {
            fail(resolver);
            throw sneaky(e);
        }
        // Reached only after a successful close; clearing pending makes the file visible to other
        // apps.
        if (pending) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        }
        return uri;
    }

    /**
     * A close error is dropped so the delete still runs; uri is set, as this runs only after a
     * successful insert.
     */
    private void fail(ContentResolver resolver) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        resolver.delete(uri, null, null);
    }

    /**
     * Throws the exception itself, checked or not, without wrapping; the return is never reached
     * and only lets callers write throw sneaky(e).
     */
    private static RuntimeException sneaky(Throwable e) {
        SaveImageTask.<RuntimeException>rethrow(e);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
