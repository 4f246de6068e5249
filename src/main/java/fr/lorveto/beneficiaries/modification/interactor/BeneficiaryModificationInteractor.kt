/*
 * Loads the data needed to edit one beneficiary and pushes it to the screen.
 * loadBeneficiaryModification fetches the prepare result and records the beneficiary id and launch
 * source in the shared in-memory store. Each RequiredData is mapped through RequiredDataMapper,
 * and mandatory fields plus filled PARTICULAR account fields are shown as a grouped block, while
 * COMPLEMENTARY fields are shown separately. Both sets are appended to the store's beneficiaries
 * and searchResults lists, which the other interactors later read and change. Any errors sent with
 * a successful response go to ErrorsInteractor after display.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModificationInformation
import fr.lorveto.beneficiaries.modification.domain.RequiredData
import fr.lorveto.beneficiaries.modification.domain.RequirementType
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareFieldsPresenter
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationLaunchSource
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationRepository
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationResult

class BeneficiaryModificationInteractor(
    private val delegate: RequiredDataMapper,
    private val repository: PrepareModificationRepository,
    private val presenter: PrepareFieldsPresenter,
    private val inMemoryRepository: BeneficiaryModificationInMemoryStore,
    private val errorsInteractorDelegate: ErrorsInteractor
) {
    /**
     * True only for a PARTICULAR requirement on nCpt or cIban that already holds a value, so an
     * empty account value is left out of the displayed fields.
     */
    private fun isParticularAccountField(required: RequirementType, field: String, value: String): Boolean {
        return required == RequirementType.PARTICULAR
                && value.isNotEmpty()
                && (field == "nCpt" || field == "cIban")
    }

    private fun isMandatory(required: RequirementType): Boolean {
        return required == RequirementType.MANDATORY
    }

    private fun toComplementaryFields(requiredDatas: List<RequiredData>): List<BeneficiaryModificationInformation> {
        return requiredDatas
            .filter { it.required == RequirementType.COMPLEMENTARY }
            .map { delegate.toModificationField(it) }
    }

    /**
     * Keeps input order; a PARTICULAR field other than nCpt or cIban, or one with an empty value,
     * is neither displayed here nor picked up as complementary.
     */
    private fun toDisplayedFields(requiredDatas: List<RequiredData>): List<BeneficiaryModificationInformation> {
        return requiredDatas
            .filter { isMandatory(it.required) || isParticularAccountField(it.required, it.field, it.value) }
            .map { delegate.toModificationField(it) }
    }

    fun loadBeneficiaryModification(beneficiaryId: String, processLaunchSource: BeneficiaryModificationLaunchSource) {
        when (val prepareModificationResult = repository.fetchPrepareModification(beneficiaryId)) {
            is PrepareModificationResult.PrepareModificationSuccess -> {
                inMemoryRepository.apply {
                    idBeneficiary = beneficiaryId
                    launchSource = processLaunchSource
                }

                val displayedFields = toDisplayedFields(prepareModificationResult.beneficiaryPrepareModification.requiredData)
                // beneficiaries and searchResults each get their own copy() of every field, so
                // setting value or isDisplayable on a searchResults entry, as the other
                // interactors do, leaves beneficiaries untouched; the presenter receives the
                // uncopied instances.
                inMemoryRepository.beneficiaries.addAll(displayedFields.map { it.copy() })
                inMemoryRepository.searchResults.addAll(displayedFields.map { it.copy() })
                // The lCpsntNompiVrt field supplies the group's heading value and is removed from
                // the listed fields; first throws NoSuchElementException if no displayed field has
                // that name.
                presenter.displayGroupedFields(
                    displayedFields.first { it.field == "lCpsntNompiVrt" }.value,
                    displayedFields.filter { it.field != "lCpsntNompiVrt" }
                )

                val complementaryFields = toComplementaryFields(prepareModificationResult.beneficiaryPrepareModification.requiredData)
                // With no COMPLEMENTARY fields, nothing is appended to the store and displayFields
                // is not called.
                if (complementaryFields.isNotEmpty()) {
                    inMemoryRepository.beneficiaries.addAll(complementaryFields.map { it.copy() })
                    inMemoryRepository.searchResults.addAll(complementaryFields.map { it.copy() })
                    presenter.displayFields(complementaryFields)
                }

                if (prepareModificationResult.beneficiaryPrepareModification.countryCode.startsWith("FR")) {
                    presenter.hideLoadingIndicator()
                }

                prepareModificationResult.beneficiaryPrepareModification.listError?.let {
                    errorsInteractorDelegate.handleReceivedErrors(
                        it
                    )
                }
            }
            is PrepareModificationResult.PrepareModificationFailure -> {
                presenter.displayLoading()
            }
        }
    }

    companion object {}
}
