package fr.lorveto.android.common.hubsavings

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Steps evenly from one color to another.
 */
class ColorGradientGenerator {

    /**
     * [count] colors, the first being [from] and the last [to]; a single color is [from].
     */
    fun generate(@ColorInt from: Int, @ColorInt to: Int, count: Int): List<Int> =
        List(count) { index -> ColorUtils.blendARGB(from, to, if (count > 1) index / (count - 1f) else 0f) }
}
