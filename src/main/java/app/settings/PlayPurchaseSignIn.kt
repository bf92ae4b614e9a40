/*
 * Signs in to the account backend with a Play purchase. It builds a POST to the given server from
 * the purchase's account id and token, the fixed package name and this device's id. It then runs
 * the request and parses the reply as an AuthenticationResponse.
 */
package app.settings

import dralalio.launcher.backend.account.model.AuthenticationResponse
import dralalio.launcher.backend.account.model.PlayPurchaseSignInRequest
import dralalio.launcher.niagarald.AccountBackend

class PlayPurchaseSignIn(
    val backend: AccountBackend,
    val server: ServerEndpoint,
    val purchase: PlayPurchase,
    val tag: RequestTag
) {

    suspend operator fun invoke(): Any? {
        val client = backend.client
        val accountId = purchase.accountId
        val packageName = AccountBackend.PACKAGE_NAME
        val purchaseToken = purchase.purchaseToken
        val deviceId = DeviceIdentity.getId(backend.context)
        val request = BackendRequests.preparePost(
            client,
            server,
            PlayPurchaseSignInRequest(accountId, purchaseToken, packageName, deviceId),
            PlayPurchaseSignInRequest.serializer(),
            tag
        )
        // The result is returned as Any?, exactly as execute yields it.
        return BackendRequests.execute(backend.client, request, ResponseParser(AuthenticationResponse.serializer()))
    }

}
