/*
 * Fetches the prepare-modification data for a beneficiary and tells the analytics forwarder
 * whether any required data item is of COMPLEMENTARY type. filterComplementary builds a new list
 * that keeps the input order, so an empty input gives an empty list. The repository result is a
 * sealed outcome, and each branch reports exactly once.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.modification.domain.RequiredData
import fr.lorveto.beneficiaries.modification.domain.RequirementType
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareAnalyticsForwarder
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationRepository
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationResult

class ComplementaryDataInteractor(
    private val repository: PrepareModificationRepository,
    private val presenter: PrepareAnalyticsForwarder
) {

    fun filterComplementary(requiredDatas: List<RequiredData>): List<RequiredData> {
        val list = mutableListOf<RequiredData>()

        for (data in requiredDatas) {
            if (data.required == RequirementType.COMPLEMENTARY) {
                list.add(data)
            }
        }

        return list
    }

    fun updateComplementaryState(beneficiaryId: String) {
        when (val result = repository.fetchPrepareModification(beneficiaryId)) {
            is PrepareModificationResult.PrepareModificationSuccess -> {
                val complementary = filterComplementary(result.beneficiaryPrepareModification.requiredData)
                if (complementary.isNotEmpty()) {
                    presenter.reportValueExistence(true)
                } else {
                    presenter.reportValueExistence(false)
                }
            }
            is PrepareModificationResult.PrepareModificationFailure -> {
                // A failed fetch reports false, the same value as a success with no complementary
                // items, so the forwarder cannot tell the two apart.
                presenter.reportValueExistence(false)
            }
        }
    }

}
