package dralalio.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** Signs in with a Google Play purchase of the app. */
@Serializable
class PlayPurchaseSignInRequest(val accountId: String?, val purchaseToken: String, val packageName: String, val deviceId: String)
