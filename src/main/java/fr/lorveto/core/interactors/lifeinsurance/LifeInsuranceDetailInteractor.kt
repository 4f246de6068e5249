/*
 * Loads a life-insurance account's financial services from the repository and returns a copy whose
 * target supports are ordered by percentage, largest first; network exceptions from the repository
 * pass through to the caller.
 */
package fr.lorveto.core.interactors.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.FinancialServices
import fr.lorveto.core.entity.lifeinsurance.TargetSupport
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDetailRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class LifeInsuranceDetailInteractor(val repository: LifeInsuranceDetailRepository) {

    @Throws(BnpNetworkException::class)
    fun getAccount(accountId: String): FinancialServices {
        val details = repository.getDetails(accountId)
        // Example: percentages 30, 50, 20 come back as 50, 30, 20; sortedWith is stable, so equal
        // percentages keep repository order.
        return details.copy(targetSupports = details.targetSupports.sortedWith(DescendingItemComparator()))
    }

    private class DescendingItemComparator : Comparator<TargetSupport> {

        override fun compare(lhs: TargetSupport, rhs: TargetSupport) = compareValues(rhs.percentage, lhs.percentage)
    }

}
