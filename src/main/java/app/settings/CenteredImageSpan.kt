package app.settings

import android.text.style.ReplacementSpan

/**
 * An image drawn in a line of text, centred on it. The item views that build it (ItemViewHolder,
 * FlowStep, the purchase screen) implement its drawing; SpanUtils only appends it to text.
 */
abstract class CenteredImageSpan : ReplacementSpan()
