package fr.lorveto.personalloan.subscription.recap.repository

import fr.lorveto.shared.android.providers.FileReference

/**
 * Result of [RecapPdfRepository.fetchPdfSafely].
 */
sealed class RecapPdfResult {

    /**
     * Returned when PDF document has been successfully fetched.
     */
    data class Success(
        val fileReference: FileReference,
    ) : RecapPdfResult()

    /**
     * Returned when PDF document could not be fetched.
     */
    object Failure : RecapPdfResult()

}
