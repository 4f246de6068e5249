package fr.lorveto.transfer.shared.additionaldata

/**
 * Reads the length range of a pattern whose placeholder has the form `{min,max}` or `{n}`.
 * Patterns without a readable range get the default range (1–35 chars).
 */
class PlaceholderLengthParser() {

    companion object {
        private const val MAX_PATTERN_LENGTH = 35
    }

    /**
     * Returns the [minimum, maximum] length encoded in [pattern].
     * When no range can be read, or the pattern has more than one `{`,
     * returns the default of (1, [MAX_PATTERN_LENGTH]).
     */
    fun parseRange(pattern: String): Pair<Int, Int> {
        var count = 0
        // Counts opening braces only; closing braces are not checked.
        pattern.forEach { c -> if (c in "{") count++ }

        // If there are multiple brackets, ignore the pattern and return the default range.
        if (count > 1) return 1 to MAX_PATTERN_LENGTH

        // Lazy match takes the text between the first brace pair, e.g. "abc{2,10}" gives "2,10".
        val match = Regex("""(?<=\{)(.*?)(?=\})""").find(pattern)?.value
        val split = match?.split(",") ?: emptyList()
        // For "{5}" both bounds become 5; an unreadable number falls back to 1 for the minimum or
        // 35 for the maximum, e.g. "{x,20}" gives (1, 20).
        val (minStr, maxStr) = when (split.size) {
            1 -> (split[0].toIntOrNull() ?: 1) to (split[0].toIntOrNull() ?: MAX_PATTERN_LENGTH)
            2 -> (split[0].toIntOrNull() ?: 1) to (split[1].toIntOrNull() ?: MAX_PATTERN_LENGTH)
            else -> 1 to MAX_PATTERN_LENGTH
        }
        // The bounds are not ordered or checked, so "{9,3}" returns (9, 3).
        return minStr to maxStr
    }

    /** Convenience accessor – maximum length allowed by the pattern. */
    fun getMaxLength(pattern: String?): Int = parseRange(pattern.orEmpty()).second

    /** Convenience accessor – minimum length required by the pattern. */
    fun getMinLength(pattern: String?): Int = parseRange(pattern.orEmpty()).first
}
