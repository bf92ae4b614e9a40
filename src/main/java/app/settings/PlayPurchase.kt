package app.settings

/** A Google Play purchase of the app: the Play account's obfuscated id and the purchase token. */
class PlayPurchase(val accountId: String?, val purchaseToken: String)
