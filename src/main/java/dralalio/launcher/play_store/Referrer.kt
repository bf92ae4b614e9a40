package dralalio.launcher.play_store

/** The Install Referrer API's answer (the library's own type). */
typealias ReferrerDetails = com.android.installreferrer.api.ReferrerDetails

/** The Install Referrer service could not answer: its response code. */
class ReferrerException(@JvmField val responseCode: Int) : Exception("Install referrer response $responseCode")
