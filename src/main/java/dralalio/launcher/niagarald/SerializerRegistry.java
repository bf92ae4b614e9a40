package dralalio.launcher.niagarald;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AccountState;
import app.settings.ApiClient;
import app.settings.NiagaraUserData;
import app.settings.ResumableContinuation;
import app.settings.SaveSessionCoroutine;
import app.settings.TokenProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account store: the signed-in session (kept in the file niagarald_data), the account
 * server's client, and the prefs of account flags.
 */
public final class SerializerRegistry {
    /** The sign-in type an e-mail sign-in sends. */
    public static final String signInType = "email";

    public final Context context;
    public final ApiClient dispatcher;
    public final SharedPreferences storage;
    /**
     * Runs before the constructor body, so TokenProvider must not read this object's fields during
     * construction: they are still null.
     */
    public final TokenProvider tokenProvider = new TokenProvider(this);
    public final File file;
    /** The account's state as the server last gave it (its user flags); null until then. */
    public AccountState accountState;

    public SerializerRegistry(Context context, ApiClient dispatcher, SharedPreferences storage) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.storage = storage;
        // The session file lives in the app's private files directory.
        this.file = new File(context.getFilesDir(), "niagarald_data");
    }

    public AccountState getFlags() {
        return accountState;
    }

    /** Writes the session to the store's file. */
    public static void saveSession(SerializerRegistry registry, NiagaraUserData userData) {
        // FileWriter truncates the file, so each save replaces the whole session. Android's
        // default charset is UTF-8, which matches readFile.
        try (FileWriter writer = new FileWriter(registry.file)) {
            writer.write(new JSONObject().put("id", userData.id).put("token", userData.token).toString());
        } catch (IOException | JSONException e) {
            // A failed write reaches the caller's coroutine as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Saves the session on the IO dispatcher. */
    public Object save(NiagaraUserData userData, Continuation completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveSessionCoroutine(this, userData, null), completion);
    }

    /** The stored session, read on the IO dispatcher; null when none is stored. */
    public Object decode(Continuation completion) {
        ResumableContinuation frame;
        // A frame with the top bit set is being resumed, and clearing the bit restores its saved
        // state. Any other completion gets a new frame.
        if (completion instanceof ResumableContinuation && (((ResumableContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableContinuation(this, completion);
        }
        Object text;
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // State 1 is set before suspending, so a resume continues at case 1 with the
                // file's text.
                frame.state = 1;
                Function2<Object, Object, Object> read = (scope, continuation) -> readFile();
                text = BuildersKt.withContext(Dispatchers.getIO(), read, frame);
                // Suspended: the text arrives later through the frame, at case 1.
                if (text == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return text;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                text = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // No file means no session. A file that exists but is malformed throws instead.
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject((String) text);
            // Both keys are required. A missing one throws JSONException, which is rethrown
            // unchecked.
            return new NiagaraUserData(json.getString("id"), json.getString("token"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String readFile() {
        try {
            // Read as UTF-8, as saveSession writes it.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
