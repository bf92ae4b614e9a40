package dralalio.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** Signs in with an e-mail address and the code the server mailed to it. */
@Serializable
class EmailSignInRequest(val email: String, val code: String, val type: String, val deviceId: String)
