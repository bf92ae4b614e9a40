package app.settings;

/** Kotlin's Result check under the code's name. */
public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        // Throws the failure's exception for a failed Result and returns for any other value.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
