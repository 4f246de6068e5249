package fr.lorveto.bellaren.lyfpay.paiements.infrastructure

class VersionExtractor {

    // Keeps the leading run of digits and dots, dropping any suffix
    fun extractNumericVersion(rawVersion: String): String {
        val versionNumberIndex: Int = rawVersion.indexOfFirst { !isDigitOrDot(it) }
        return rawVersion.substring(
            startIndex = 0,
            endIndex = if (versionNumberIndex == -1) rawVersion.length else versionNumberIndex,
        )
    }

    private fun isDigitOrDot(character: Char): Boolean = character.isDigit() || character == '.'

    companion object {
    }
}
