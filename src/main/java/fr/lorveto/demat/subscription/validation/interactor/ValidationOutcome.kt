/*
 * Result of fetching the legal notice: either the fetched file or the network error that stopped
 * it.
 */
package fr.lorveto.demat.subscription.validation.interactor

import fr.lorveto.shared.android.providers.FileReference

sealed class ValidationOutcome {
    data class Failure(val throwable: Throwable) : ValidationOutcome()
    data class Success(val legalNoticeSouscription: FileReference) : ValidationOutcome()
}
