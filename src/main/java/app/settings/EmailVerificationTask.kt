/*
 * Posts a verify-email request with the address, extras and newsletter choice to the backend,
 * authenticated with a Niagara ID token. Connection failures are translated into VeException
 * codes.
 */
package app.settings

import dralalio.launcher.backend.account.model.VerifyEmailRequest
import dralalio.launcher.niagarald.NiagaraIdClient
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.CoroutineScope

class EmailVerificationTask(
    private val niagaraClient: NiagaraIdClient,
    private val email: String,
    private val extras: List<String>,
    private val newsletterOptIn: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val client = niagaraClient.apiClient
            // The URL is built in order: the shared base URL is applied first, then the
            // verify-email path segment is appended.
            val builder = EndpointUrlBuilder()
            ApiUrls.applyBaseUrl(builder)
            builder.appendPath("verify-email")
            val url = builder.build()
            val request = VerifyEmailRequest(email, extras, newsletterOptIn)
            val serializer = VerifyEmailRequest.serializer()
            // The token is fetched inside the task, so each invocation sends whatever the provider
            // returns at that moment.
            val token = niagaraClient.tokenProvider.getToken()
            val call = BackendRequests.post(client, url, request, serializer, AuthTokenConfigurer(token, 2))
            BackendRequests.execute(niagaraClient.apiClient, call, ResponseCheck(29))
        } catch (e: ServerUnreachableException) {
            throw VeException(0, e)
        } catch (e: ServerConnectionException) {
            throw VeException(3, e)
        }
    }
}
