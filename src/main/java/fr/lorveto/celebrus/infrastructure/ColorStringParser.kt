/*
 * Trims a color string and adds a missing leading hash, returning null unless the result is a hex
 * color.
 */
package fr.lorveto.celebrus.infrastructure

class ColorStringParser {

    companion object

    fun parseHexColor(colorString: String): String? {
        var colorString = colorString
        colorString = colorString.trim()

        val parsedColor = StringBuilder()
        if (!colorString.startsWith("#")) {
            parsedColor.append("#")
        }
        parsedColor.append(colorString)
        // Only 3, 6 or 8 hex digits pass: " ff0000 " gives "#ff0000", while "fffff" or "##fff"
        // gives null.
        val match = "^#([a-fA-F0-9]{8}|[a-fA-F0-9]{6}|[a-fA-F0-9]{3})$".toRegex().matches(parsedColor)
        return if (match) {
            parsedColor.toString()
        } else {
            null
        }

    }
}
