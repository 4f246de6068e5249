/*
 * Answers CGU PDF lookups from a URI fixed at construction, with no network call.
 */
package fr.lorveto.demat.subscription.step1.infrastructure

import android.net.Uri
import fr.lorveto.shared.network.exception.SimpleNetworkException

class CguPdfRepositoryImpl(val cguPdfUri: Uri?) : CguPdfRepository {
    override fun fetchResult(): CguPdfRepository.Result {
        // A null URI yields Failure with a fixed message on every call, and a non-null one yields
        // Success with its string form.
        val result = if (cguPdfUri != null) {
            CguPdfRepository.Result.Success(cguPdfUri.toString())
        } else {
            CguPdfRepository.Result.Failure(SimpleNetworkException("Could not get CGU pdf link"))
        }
        return result
    }
}
