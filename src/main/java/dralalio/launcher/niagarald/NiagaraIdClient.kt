package dralalio.launcher.niagarald

import app.settings.ApiClient
import app.settings.TokenProvider

/** The account server's client with the session whose token it sends. */
class NiagaraIdClient(val apiClient: ApiClient, val tokenProvider: TokenProvider)
