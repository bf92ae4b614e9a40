/*
 * Writer that gathers characters into lines, ending a line at each newline and on flush or close.
 */
package app.settings;

import java.io.Writer;

public final class LineLogWriter extends Writer {
    public final StringBuilder buffer;

    public LineLogWriter() {
        this.buffer = new StringBuilder(0x80);
    }

    @Override
    public final void close() {
        this.flushLine();
    }

    @Override
    public final void flush() {
        this.flushLine();
    }

    // The completed line is built and then discarded.
    public final void flushLine() {
        StringBuilder builder = this.buffer;
        if(builder.length() > 0) {
            builder.toString();
            builder.delete(0, builder.length());
        }
    }

    @Override
    public final void write(char[] chars, int off, int len) {
        // The newline is never stored; for example, writing "ab\ncd" ends line "ab" and leaves
        // "cd" buffered until the next newline, flush or close.
        for(int i = 0; i < len; ++i) {
            char c = chars[off + i];
            if(c == '\n') {
                this.flushLine();
            }
            else {
                this.buffer.append(c);
            }
        }
    }
}
