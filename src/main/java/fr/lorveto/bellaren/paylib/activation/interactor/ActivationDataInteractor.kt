/*
 * Fetches the terms PDF through the repository and turns a successful result into a PaylibCgu
 * holding its file reference and URL.
 */
package fr.lorveto.bellaren.paylib.activation.interactor

import fr.lorveto.bellaren.paylib.activation.domain.PaylibCgu
import fr.lorveto.bellaren.paylib.activation.repository.TermsPdfRepository
import fr.lorveto.bellaren.paylib.activation.repository.TermsPdfResult

/**
 * Interactor for activation data elements
 */
class ActivationDataInteractor(
    private val repository: TermsPdfRepository
) {

    /**
     * Find the activation data elements
     */
    fun findActivationData(): PaylibCgu? {
        // Every non-Success result gives the same null, so callers cannot tell failure causes
        // apart.
        return when (val pdf = repository.fetchTermsPdf()) {
            is TermsPdfResult.Success -> PaylibCgu(pdf.termsPdfFileReference, pdf.url)
            else -> null
        }
    }
}
