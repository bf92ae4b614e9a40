/*
 * Holds the suspension state of ContentExporter.exportData: a label, the last result, and slots
 * for a scope, URI, content values and output stream. It resumes by calling exportData again with
 * itself as the last argument.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import android.content.ContentValues;
import android.net.Uri;

import java.io.OutputStream;

public final class ContentWriteContinuation extends ContinuationBase {

    public int label;

    public final ContentExporter exporter;

    public Object result;

    public Object scope;

    public Uri uri;

    public ContentValues values;

    public OutputStream stream;

    public ContentWriteContinuation(ContentExporter exporter, Continuation<Object> continuation) {
        super(continuation);
        this.exporter = exporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit before re-entering exportData; every other argument is passed
        // as null or zero.
        this.label |= Integer.MIN_VALUE;
        return ContentExporter.exportData(exporter, null, null, 0, null, null, null, null, this);
    }

}
