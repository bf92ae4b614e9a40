/*
 * Base for a JSON token reader that tracks its position through a stack of scopes. Subclasses
 * implement the reading methods and grow the stack with push; getPath turns the stack into a
 * JsonPath string, which the errors from syntaxError and push carry. escapeTable maps ASCII
 * characters to JSON escape sequences and stays null for characters it leaves as they are.
 */
package app.settings;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.JsonReader;
import java.io.Closeable;
import java.util.Arrays;

public abstract class JsonPathWriter implements Closeable {

    /**
     * Parallel arrays: entry i of each describes scope i, so all three must keep the same length,
     * which push preserves by growing them together.
     */
    public int[] scopeTypes;
    public String[] pathNames;
    public int[] pathIndices;
    public int stackSize;

    public static final String[] escapeTable = new String[128];

    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract boolean hasNext();

    public abstract int peek();

    public abstract int selectName(JsonReader.Options names);

    public abstract String nextString();

    public abstract boolean nextBoolean();

    public abstract double nextDouble();

    public abstract void nextNull();

    public abstract void skipValue();

    public abstract int peekType();

    /**
     * Throws a syntax error with the given message and the current path.
     */
    public final void syntaxError(String message) {
        // JsonEncodingException is a checked IOException in Moshi; routing it through rethrow lets
        // it leave this method undeclared and unwrapped.
        try {
            throw new JsonEncodingException(message + " at path " + getPath());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void push(int newTop) {
        // Grows only when full, and the arrays must start non-empty since doubling zero leaves
        // zero. With a power-of-two start length up to 256, growth ends at 256 and the 257th push
        // throws.
        if (stackSize == scopeTypes.length) {
            if (stackSize == 256) {
                throw new JsonDataException("Nesting too deep at " + getPath());
            }

            scopeTypes = Arrays.copyOf(scopeTypes, scopeTypes.length * 2);
            pathNames = Arrays.copyOf(pathNames, pathNames.length * 2);
            pathIndices = Arrays.copyOf(pathIndices, pathIndices.length * 2);
        }
        scopeTypes[stackSize++] = newTop;
    }

    /**
     * Returns a JsonPath to the current location in the JSON value.
     */
    public final String getPath() {
        // Example: scopes [4 named "a", 1 at index 2] render as $.a[2]; an object scope with a
        // null name adds a bare dot, and any other scope code adds nothing.
        final int scopeSize = stackSize;
        final int[] scopeTypes = this.scopeTypes;
        final String[] pathNames = this.pathNames;
        final int[] pathIndices = this.pathIndices;

        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < scopeSize; i++) {
            switch (scopeTypes[i]) {
                // array scopes
                case 1:
                case 2:
                    result.append('[').append(pathIndices[i]).append(']');
                    break;

                // object scopes
                case 3:
                case 4:
                case 5:
                    result.append('.');
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                    }
                    break;
            }
        }
        return result.toString();
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    static {
        // The later assignments overwrite the four-hex-digit u escape for tab, backspace, newline,
        // carriage return and form feed with their short forms, so this order matters.
        for (int i = 0; i <= 0x1f; i++) {
            escapeTable[i] = String.format("\\u%04x", i);
        }
        escapeTable['"'] = "\\\"";
        escapeTable['\\'] = "\\\\";
        escapeTable['\t'] = "\\t";
        escapeTable['\b'] = "\\b";
        escapeTable['\n'] = "\\n";
        escapeTable['\r'] = "\\r";
        escapeTable['\f'] = "\\f";
    }
}
