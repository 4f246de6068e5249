package fr.lorveto.account.message.infrastructure.analyzer

import java.util.Locale

/**
 * Detects PDF links by their extension.
 */
class PdfLinkAnalyzer {

    /**
     * Tells whether the given URI is a pdf link.
     *
     * @param uri The URI to analyze
     * @return `true` if the link is a pdf link, `false` otherwise
     */
    fun isPdfLink(uri: String): Boolean {
        // Only the end of the whole string is tested, so "a.pdf?x=1" does not match.
        return uri.lowercase(Locale.getDefault()).endsWith(".pdf")
    }

}
