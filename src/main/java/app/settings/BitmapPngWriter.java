/*
 * A two-argument coroutine block that writes its bitmap as a PNG into the OutputStream passed as
 * its first argument. Calling invoke builds a new instance bound to that stream, runs the write at
 * once and returns Unit.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;

import java.io.OutputStream;

public final class BitmapPngWriter extends ContinuationBase implements Combiner {
    public final Bitmap bitmap;
    public Object outputStream;

    public BitmapPngWriter(Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object stream, Object completion) {
        // create returns a new writer, so this instance's outputStream is never overwritten by a
        // call.
        final BitmapPngWriter writer = (BitmapPngWriter) this.create((Continuation) completion, (OutputStream) stream);
        final Unit unitResult = Unit.INSTANCE;
        writer.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Continuation create(Continuation continuation, Object stream) {
        BitmapPngWriter bitmapPngWriter = new BitmapPngWriter(this.bitmap, continuation);
        bitmapPngWriter.outputStream = stream;
        return bitmapPngWriter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) this.outputStream);
        return Unit.INSTANCE;
    }
}
