package app.settings

import kotlinx.serialization.KSerializer

/** The parser of answers decoded with the serializer (PurchaseItem's kind 8). */
fun ResponseParser(serializer: KSerializer<*>): ResponseParser = PurchaseItem(serializer)
