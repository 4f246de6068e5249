package fr.lorveto.core.checkscan.repository

import fr.lorveto.core.checkscan.ScanBoxFaq

/**
 * Interface for providing FAQ data.
 */
interface FaqSource {
    /**
     * Fetches the list of FAQs.
     * @return List of FAQ entries.
     */
    @Throws(NotFoundException::class)
    fun fetchFaqs(): List<ScanBoxFaq>
}
