/*
 * Shows one identity document field among nCarNat, nPermCond and nPassprt, chosen by a document
 * code, by toggling isDisplayable on the shared searchResults entries and redrawing the
 * complementary fields.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModificationInformation
import fr.lorveto.beneficiaries.modification.domain.RequirementType
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareFieldsPresenter
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore

class ComplementaryDataInteractor2(
    private val inMemoryRepository: BeneficiaryModificationInMemoryStore,
    private val modificationPresenter: PrepareFieldsPresenter
) {
    /**
     * All three document fields are hidden before the chosen one is shown. The chosen field is
     * itself a searchResults entry, so the change appears in the list passed to the presenter.
     */
    private fun selectDocument(selectedDocument: BeneficiaryModificationInformation) {
        inMemoryRepository.searchResults
            .filter { it.field == "nPermCond" || it.field == "nCarNat" || it.field == "nPassprt" }
            .forEach { it.isDisplayable = false }
        selectedDocument.isDisplayable = true

        modificationPresenter.displayFields(inMemoryRepository.searchResults.filter { it.required == RequirementType.COMPLEMENTARY })
    }

    fun selectByCode(code: String?) {
        // A null or unrecognised code changes nothing; a known code throws NoSuchElementException
        // if its field is absent from searchResults.
        when (code) {
            "NIDN" -> {
                selectDocument(inMemoryRepository.searchResults.first { it.field == "nCarNat" })
            }
            "DRLC" -> {
                selectDocument(inMemoryRepository.searchResults.first { it.field == "nPermCond" })
            }
            "CCPT" -> {
                selectDocument(inMemoryRepository.searchResults.first { it.field == "nPassprt" })
            }
        }
    }

    companion object {}
}
