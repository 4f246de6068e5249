package fr.lorveto.transfer.configuration.permanent.validation.infrastructure

import android.content.res.Resources
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.TextSanitizer

/**
 * Utility class to build the reason for the transfer.
 */
class ReasonBuilder(
    private val resources: Resources,
    private val transferReasonNormalizer: TextSanitizer
) {

    /**
     * Create the default reason from the credit account name, limited to 30 characters.
     */
    fun buildTransferReason(creditAccountName: String): String {
        // The account name is formatted into the string first, and the 30-character limit applies
        // to the sanitized result.
        val defaultReason = resources.getString(
            TransferStringResources.defaultTransferReason,
            creditAccountName
        )
        // Truncation happens after sanitizing, so a 40-character sanitized reason keeps only its
        // first 30 characters; shorter text passes through unchanged.
        return transferReasonNormalizer.sanitize(defaultReason)
            .let { if (it.length > 30) it.substring(0, 30) else it }
    }

    /**
     * Create the default reason from the credit account name, limited to 30 characters.
     */
    fun buildAlternateReason(creditAccountName: String): String {
        // This takes the same steps as buildTransferReason and differs only in the string resource
        // used.
        val defaultReason = resources.getString(
            TransferStringResources.alternateTransferReason,
            creditAccountName
        )
        return transferReasonNormalizer.sanitize(defaultReason)
            .let { if (it.length > 30) it.substring(0, 30) else it }
    }
}
