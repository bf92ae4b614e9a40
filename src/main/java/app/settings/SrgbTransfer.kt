package app.settings

import kotlin.math.pow

/** The sRGB transfer function. */
object SrgbTransfer {

    /** Gamma-encoded sRGB component (0..1) to linear light: 0.5 gives about 0.214. */
    @JvmStatic
    fun toLinear(x: Double): Double = if (x >= 0.04045) ((x + 0.055) / 1.055).pow(2.4) else x / 12.92
}
