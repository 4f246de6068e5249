package fr.lorveto.account.message.infrastructure.analyzer

import java.util.Locale

/**
 * Detects the dedicated solutions page by path suffix.
 */
class DedicatedSolutionsLinkAnalyzer {

    /**
     * Tells whether the given URI is a DedicatedSolutions link.
     *
     * @param uri The URI to analyze
     * @return `true` if the link is a DedicatedSolutions link, `false` otherwise
     */
    fun isDedicatedSolutionsLink(uri: String): Boolean {
        // Matching ignores case and the host, so any domain with this path ending matches.
        return uri.lowercase(Locale.getDefault()).endsWith("/fr/nos-solutions-dediees/modeledeservice")
    }

    companion object {
    }

}
