/*
 * Keeps the in-memory form fields in step with user edits and turns their state into presenter
 * calls. updateFieldValue writes the value into the matching searchResults entry, then
 * refreshValidity asks FormCompletenessChecker whether required fields are filled, lengths are
 * acceptable and a field differs from its saved value. updateRequirementStatus counts empty
 * complementary fields, treating the three identity-document fields as one group. It then either
 * hands off to ModificationConfirmInteractor.confirm or shows one of two errors.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.modification.domain.RequirementType
import fr.lorveto.beneficiaries.modification.infrastructure.check.NameCheckPresenter
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore

class BeneficiaryFieldInteractor(
    private val presenter: NameCheckPresenter,
    private val inMemory: BeneficiaryModificationInMemoryStore,
    private val delegate: FormCompletenessChecker,
    private val confirmInteractor: ModificationConfirmInteractor
) {

    companion object {
        const val FULL_NAME = "Dénomination complète du bénéficiaire*"
        const val NAME = "Nom du bénéficiaire"
    }

    fun refreshValidity() {
        if (delegate.hasNoMissingRequired() && delegate.matchesSavedValues() && delegate.hasNoInvalidLengths()) {
            presenter.hideLoader()
        } else {
            presenter.showLoader()
        }
    }

    fun updateFieldValue(label: String, value: String) {

        try {
            // Only the incoming label has its asterisks stripped, so "Nom*" matches an entry
            // labelled "Nom". first throws NoSuchElementException when nothing matches, which
            // moves control to the catch.
            inMemory.searchResults.first { it.label == label.replace("*", "") }.also {
                it.value = value
            }
        } catch (exception: NoSuchElementException) {
            // The full-name label falls back to the plain name field
            if (label == FULL_NAME) {
                try {
                    // A missing plain-name entry is swallowed too, so an unmatched label changes
                    // nothing.
                    inMemory.searchResults.first { it.label == NAME.replace("*", "") }
                        .also {
                            it.value = value
                        }
                } catch (exception: NoSuchElementException) {
                    // do nothing
                }
            }
        }

        // Runs even when no entry was updated.
        refreshValidity()
    }

    fun updateRequirementStatus() {
        var emptyMandatoryField = 0
        var checkedFieldsNumber = 0

        inMemory.searchResults.filter { it.required == RequirementType.COMPLEMENTARY }.forEach {
            checkedFieldsNumber += 1
            // An empty identity field is excused when any identity field in searchResults holds a
            // value. For example, empty nPermCond with filled nPassprt is not counted, but it is
            // counted when all three are empty.
            if (it.value.isEmpty() && (!isIdentityDocumentField(it.field) || !hasValueInIdentityField())) {
                emptyMandatoryField += 1
            }
        }

        when {
            // With no complementary fields both counters stay 0, so confirm runs. With 3 checked
            // and 1 empty, the name error is shown; with all 3 empty, the country error.
            emptyMandatoryField == 0 -> confirmInteractor.confirm()
            emptyMandatoryField < checkedFieldsNumber -> presenter.showNameError()
            else -> presenter.showCountryError()
        }
    }

    fun updateConfirmButton() {
        // True here means at least one field differs from its saved value.
        if (delegate.matchesSavedValues()) {
            presenter.showLoadError()
        } else {
            presenter.showEmptyState()
        }
    }

    fun hasValueInIdentityField(): Boolean {
        return inMemory.searchResults.any { isIdentityDocumentField(it.field) && it.value.isNotEmpty() }
    }

    fun isIdentityDocumentField(field: String): Boolean {
        return field == "nPermCond" || field == "nCarNat" || field == "nPassprt"
    }

    fun setValueAt(value: String, position: Int) {
        presenter.loadValue(value, position)
    }

}
