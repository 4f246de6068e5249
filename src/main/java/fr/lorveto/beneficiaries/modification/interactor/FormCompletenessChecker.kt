/*
 * Answers completeness questions about the in-memory form for BeneficiaryFieldInteractor. It reads
 * the current values in searchResults and compares them with the saved beneficiaries list.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.modification.domain.RequirementType
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore

class FormCompletenessChecker(
    private val inMemory: BeneficiaryModificationInMemoryStore
) {

    fun isRequiredLevel(required: RequirementType) =
        required == RequirementType.MANDATORY || required == RequirementType.PARTICULAR

    fun hasNoInvalidLengths(): Boolean {
        // An empty value passes, so the minimum length is only enforced once something is typed.
        // For example, minimum 5 with "abc" fails, but "" passes.
        return inMemory.searchResults.all {
            (it.value.isEmpty() || it.value.length >= it.minimumCharacterCount)
        }
    }

    fun hasNoMissingRequired(): Boolean {
        return inMemory.searchResults.filter {
            isRequiredLevel(it.required)
        }.all {
            it.value.isNotEmpty()
        }
    }

    // True as soon as one saved field differs from its current value
    fun matchesSavedValues(): Boolean {
        inMemory.beneficiaries.forEach { beneficiary ->
            val foundValue = inMemory.searchResults.first { it.label == beneficiary.label }.value
            if (foundValue != beneficiary.value) return true
        }
        return false
    }

}
