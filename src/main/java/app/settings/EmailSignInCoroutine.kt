package app.settings

import dralalio.launcher.backend.account.model.AuthenticationResponse
import dralalio.launcher.backend.account.model.EmailSignInRequest
import dralalio.launcher.niagarald.SerializerRegistry

/**
 * Sends an [EmailSignInRequest] and decodes the reply as an [AuthenticationResponse].
 */
suspend fun EmailSignInCoroutine(
    service: SerializerRegistry,
    response: HttpClient,
    username: String,
    mimeType: String,
    onFailure: SerializerHolder
): Any? =
    Preconditions.post(
        dispatcher = service.dispatcher,
        repository = response,
        payload = EmailSignInRequest(
            username,
            mimeType,
            SerializerRegistry.signInType,
            IntentLauncher.fetchDeviceId(service.tokenProvider),
        ),
        serializer = EmailSignInRequest.serializer(),
        onFailure = onFailure,
    ).let { Preconditions.execute(service.dispatcher, it, ResponseParser(AuthenticationResponse.serializer())) }
