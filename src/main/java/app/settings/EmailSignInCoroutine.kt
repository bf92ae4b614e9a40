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
    onFailure: RequestTag
): Any? =
    BackendRequests.post(
        client = service.dispatcher,
        server = url,
        payload = EmailSignInRequest(
            email,
            code,
            SerializerRegistry.signInType,
            IntentLauncher.fetchDeviceId(service.tokenProvider),
        ),
        serializer = EmailSignInRequest.serializer(),
        tag = onFailure,
    ).let { BackendRequests.execute(service.dispatcher, it, ResponseParser(AuthenticationResponse.serializer())) }
