package app.settings

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Where a row lives: its context and its scope. */
class ItemContext(@JvmField val context: Context, @JvmField val scope: CoroutineScope)

/** The data a prompt row is built over. */
interface ItemData

/** Formats the offers a row's description names. */
interface DescriptionFormatter

/** A text style of a row. */
interface ItemStyle

/** A row laid out from text: built from its context, the item source, texts and styles. */
abstract class TextLayoutBase(
        self: ItemContext,
        pool: ItemSource,
        logTag: Int,
        attributes: Int,
        appName: CharSequence,
        ime: ItemStyle,
        code: ItemStyle,
        backing: Boolean,
        canvasHeight: Int,
)
