/*
 * Builds the subscription summary and sends its validation, both from the eligibility result held
 * in the shared in-memory subscription state. When that result is absent, loadSummary gives null
 * and validate gives Failure, and neither calls a repository. loadPdfs picks the document list
 * from the fetched product map. It builds the lookup key from the account's domiciliation and the
 * session segment.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.interactor

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.CardSubscriptionState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.VirtualCardPdf
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.VirtualCardProductsRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.ValidationRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.ValidationResult
import fr.lorveto.shared.session.SessionStore

import java.util.Locale

class VirtualCardSummaryInteractor(
    private val pdfRepository: VirtualCardProductsRepository,
    private val validationRepository: ValidationRepository,
    private val inMemory: CardSubscriptionState,
    private val sessionRepository: SessionStore
) {

    fun loadSummary(): VirtualCardSavesDataWithPdfs? {
        return inMemory.eligibilityResult?.let { savesData ->
            VirtualCardSavesDataWithPdfs(
                savesData = savesData,
                pdfs = loadPdfs(savesData.account.domiciliation)
            )
        }
    }

    /**
     * A null domiciliation takes the non-Monaco branch; a failed fetch or a key missing from the
     * map yields an empty list.
     */
    fun loadPdfs(domiciliation: String?): List<VirtualCardPdf> {
        return pdfRepository.fetchProductPdfs()
            ?.let { products ->
                // The product key depends on the account's domiciliation and on the session's bank
                val productKey = if (domiciliation?.uppercase(Locale.ROOT) == "MONACO") {
                    // Example: domiciliation "monaco" is uppercased to match, so a BPF segment
                    // gives "Monaco BPF", otherwise "Monaco BNPP".
                    if (sessionRepository.segment.isBpf()) "Monaco BPF" else "Monaco BNPP"
                } else {
                    if (sessionRepository.segment.isBpf()) "BPF" else "BNPP"
                }
                products.productPdfs[productKey]
            }
            .orEmpty()
    }

    fun validate(): ValidationResult {
        // The account and journey ids come from the stored eligibility data; the repository's
        // result is returned as is.
        return inMemory.eligibilityResult?.let { savesData ->
            val validationResult = validationRepository.validate(
                idAccount = savesData.account.accountId,
                idJourney = savesData.idJourney
            )
            if (validationResult is ValidationResult.Success) {
                inMemory.errorMessage = validationResult.idGcc
            }
            validationResult
        } ?: ValidationResult.Failure
    }

    companion object {}
}
