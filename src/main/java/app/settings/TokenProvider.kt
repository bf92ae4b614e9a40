package app.settings

import dralalio.launcher.niagarald.SerializerRegistry

/** The signed-in session's token, read from the account store; null when signed out. */
class TokenProvider(val registry: SerializerRegistry) {
    /**
     * The decoded value is cast to NiagaraUserData; a stored value of any other type throws
     * ClassCastException.
     */
    suspend fun getToken(): String? = (registry.decode() as NiagaraUserData?)?.token
}
