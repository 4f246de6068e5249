package fr.lorveto.celebrus.infrastructure

/**
 * Maps color names to hex inside escaped HTML font tags, leaving all other text untouched.
 */
class HtmlColorTransformer {

    companion object {
        private val htmlColors: Map<String, String> = mapOf(
                "white" to "#FFFFFF",
                "pink" to "#FFC0CB"
        )
    }

    fun replaceColorTags(originalString: String): String {
        var replacedString = originalString
        for ((key, value) in htmlColors) {
            // Only tags written exactly as &lt;font color="name"&gt; match, and the match is
            // case-sensitive, so "White" or single quotes stay as they are.
            replacedString = replacedString.replace("&lt;font color=\"$key\"&gt;", "&lt;font color=\"$value\"&gt;", false)
        }

        return replacedString
    }
}
