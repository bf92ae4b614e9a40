package dralalio.launcher.niagarald

import app.settings.Batch
import app.settings.TokenProvider

/** The account server's client with the session whose token it sends. */
class NiagaraIdClient(val apiClient: Batch, val tokenProvider: TokenProvider)
