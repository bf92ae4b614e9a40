package dralalio.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** Asks the server to mail a sign-in code to the address. */
@Serializable
class VerifyEmailRequest(val email: String, val extras: List<String>, val newsletterOptIn: Boolean)
