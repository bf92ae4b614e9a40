package app.settings

import dralalio.launcher.backend.account.model.AuthenticationResponse
import dralalio.launcher.backend.account.model.EmailSignInRequest
import dralalio.launcher.niagarald.SerializerRegistry
import okhttp3.HttpUrl

/**
 * Sends an [EmailSignInRequest] and decodes the reply as an [AuthenticationResponse].
 */
suspend fun EmailSignInCoroutine(
    service: SerializerRegistry,
    url: HttpUrl,
    email: String,
    code: String,
    onFailure: SerializerHolder
): Any? =
    BackendRequests.post(
        dispatcher = service.dispatcher,
        repository = url,
        payload = EmailSignInRequest(
            email,
            code,
            SerializerRegistry.signInType,
            IntentLauncher.fetchDeviceId(service.tokenProvider),
        ),
        serializer = EmailSignInRequest.serializer(),
        onFailure = onFailure,
    ).let { BackendRequests.execute(service.dispatcher, it, ResponseParser(AuthenticationResponse.serializer())) }
