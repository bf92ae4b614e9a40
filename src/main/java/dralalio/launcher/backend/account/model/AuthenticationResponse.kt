package dralalio.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** The account server's answer to a sign-in: the user's id and the session's token. */
@Serializable
class AuthenticationResponse(val userId: String, val token: String)
