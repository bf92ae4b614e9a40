package app.settings

import android.app.Activity
import android.text.InputType
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.backend.account.model.AuthenticationResponse
import dralalio.launcher.backend.takeout.model.TakeoutRequestOkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import org.koin.core.context.GlobalContext

/**
 * What the settings screen's account rows open: the sign-in with a code mailed to the typed
 * address, the membership restored from the purchases billing reports, the sign-out and the
 * request for the account's data.
 */
object AccountRows {
    /** Asks for the e-mail address and mails it a code, then asks for the code and signs in with it. */
    @JvmStatic
    fun signIn(activity: Activity, model: AccountViewModel) {
        input(activity, R.string.account_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) { email ->
            run(activity) {
                // The code is mailed before it is asked for; if sending throws, the code prompt
                // never opens and a toast shows.
                EmailVerificationTask(GlobalContext.get().get(), email, emptyList(), false)(this)
                input(activity, R.string.account_code, InputType.TYPE_CLASS_TEXT) { code ->
                    val loading = PromptDialog.show(activity, DialogActions.ACTION_12)
                    run(activity) {
                        try {
                            // The base URL goes in before the path so that "sign-in/email" is
                            // appended to it.
                            val url = EndpointUrlBuilder().apply { ApiUrls.applyBaseUrl(this); appendPath("sign-in/email") }.build()
                            // An answer of another type throws ClassCastException, which run turns
                            // into the error toast.
                            val answer = EmailSignInCoroutine(model.registry, url, email, code) {} as AuthenticationResponse
                            model.registry.save(NiagaraUserData(answer.userId, answer.token))
                            // The model reads the new session, and the flag that asks to sign in again clears.
                            LinkEmailSuspendLambda(model, null, 0).invokeSuspend(Unit)
                            LinkEmailSuspendLambda(model, null, 2).invokeSuspend(Unit)
                        } finally {
                            // Dismissed in finally, so a failed sign-in does not leave the loading
                            // prompt open.
                            loading.dismiss()
                        }
                    }
                }
            }
        }
    }

    /** Signs in with the purchases billing reports; with none, or one refused, asks to contact support. */
    @JvmStatic
    fun restore(activity: Activity) = confirm(activity, DialogActions.ACTION_16) {
        val purchases = GlobalContext.get().get<Launcher>().purchases
        // catalog is null only when billing reports no purchases; then there is nothing to check.
        val catalog = if (purchases.isEmpty()) null else GlobalContext.get().get<ThemeCatalog>().apply { check(purchases) }
        // No purchases and a refused check end alike, in the prompt to contact support.
        if (catalog == null || catalog.state.value is ErrorState) {
            PromptDialog.show(activity, DialogActions.ACTION_14)
        }
    }

    /** Drops the stored session once the sign-out is confirmed. */
    @JvmStatic
    fun signOut(activity: Activity, model: AccountViewModel) = confirm(activity, DialogActions.ACTION_17) {
        // Deleting the file drops the session; refresh then reads the registry again.
        model.registry.file.delete()
        model.refresh()
    }

    /** Asks the account server for a copy of the account's data; the answer names the address it is sent to. */
    @JvmStatic
    fun takeout(activity: Activity, model: AccountViewModel) = run(activity) {
        val service = GlobalContext.get().get<TakeoutService>()
        val url = EndpointUrlBuilder().apply { ApiUrls.applyBaseUrl(this); appendPath("takeout") }.build()
        val call = BackendRequests.post(service.apiClient, url, JsonObject(emptyMap()), JsonObject.serializer(),
            AuthTokenConfigurer(model.registry.tokenProvider.getToken(), 2))
        // The request runs on the IO dispatcher; the toast below is shown back on the main thread.
        val answer = withContext(Dispatchers.IO) { TakeoutRequestContinuation(service, call, null).invoke(this, null) } as TakeoutRequestOkResponse
        Toast.makeText(activity, activity.getString(R.string.account_takeout_sent, answer.email), Toast.LENGTH_LONG).show()
    }

    private fun confirm(activity: Activity, content: DialogActions, action: suspend CoroutineScope.() -> Unit) {
        val holder = PromptHolder(activity)
        // The action starts its own coroutine only once the prompt is confirmed; dismissing it
        // runs nothing.
        holder.setOnConfirm { _: Any?, _: Any? -> run(activity, action) }
        DialogActions.show(holder, content)
    }

    /** A prompt with one text field; a submitted non-empty text closes it and is handed on. */
    private fun input(activity: Activity, hint: Int, type: Int, submit: (String) -> Unit) {
        PromptDialog.show(activity) { holder ->
            holder as PromptHolder
            holder.setTitle(activity.getText(R.string.account_sign_in))
            holder.inputFocused = true
            PromptRenderer.addTextInput(holder, null, activity.getText(hint), null, 0, type, true, null, null, { text ->
                val value = text.toString().trim()
                // Only trimmed, non-empty text is handed on.
                if (value.isNotEmpty()) submit(value)
                // Returning false on blank input keeps the prompt open for another try.
                value.isNotEmpty()
            }, null, 0)
        }
    }

    /** Runs the step on the main thread; a failure shows as a toast. */
    private fun run(activity: Activity, step: suspend CoroutineScope.() -> Unit) = MainScope().launch {
        try {
            // Any Exception from the step, network or cast alike, becomes the same generic toast.
            step()
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
    }
}
