/*
 * Builds a palette of colorCount shades from one ARGB color, each shade a fixed step darker than
 * the one before, keeping alpha and clamping each channel to 0–255.
 */
package fr.lorveto.android.common.account.operation.donut.pfm

class ColorPalette {

    fun generatePalette(color: Int, colorCount: Int): IntArray {
        if (colorCount == 1) return intArrayOf(color)

        val alpha = color ushr 24
        val red = color ushr 16 and 0xff
        val green = color ushr 8 and 0xff
        val blue = color and 0xff

        // each next color is darker by the same step, down to 50% (70% above five colors)
        val luirb = (if (colorCount > 5) 70 else 50).toFloat() / (colorCount - 1) /100f

        return (0 until colorCount).map {
            // For example, three colors give a step of 0.25, so lum is 0, -0.25 and -0.5, and a
            // red of 200 becomes 200, 150 and 100.
            val lum = -it * luirb
            argb(alpha,adjustChannel(red, lum),adjustChannel(green, lum), adjustChannel(blue, lum))
        }.toIntArray()
    }

    fun adjustChannel(channel: Int, lum: Float): Int =
        minOf(maxOf(0, Math.round((channel + lum * channel))),255)
}
