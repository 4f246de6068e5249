/*
 * Fetches an advance by crypted IBAN and sorts its movements by effective date, then by date when
 * effective dates tie, both ascending; repository exceptions pass through unchanged.
 */
package fr.lorveto.core.interactors.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.Advance
import fr.lorveto.core.entity.lifeinsurance.AdvanceMovement
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAdvanceException
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceException
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository

class LifeInsuranceListInteractor(val repository: LifeInsuranceAccountRepository) {

    @Throws(LifeInsuranceException::class)
    fun getSortedContracts(cryptedIban: String): List<AdvanceMovement> {
        // The effective-date comparator is wrapped so that only its zero results fall through to
        // the date comparison.
        val secondaryComparator = ContractSecondaryComparator(
            ContractValueComparator()
        )
        return getContract(cryptedIban).movements.sortedWith(secondaryComparator)
    }

    @Throws(LifeInsuranceException::class, LifeInsuranceAdvanceException::class)
    fun getContract(cryptedIban: String): Advance = repository.getAccount(cryptedIban)

    private class ContractValueComparator : Comparator<AdvanceMovement> {

        // compareValues orders null before any non-null value, so movements without an effective
        // date sort first.
        override fun compare(lhs: AdvanceMovement, rhs: AdvanceMovement) = compareValues(lhs.effectiveDate, rhs.effectiveDate)
    }

    // trick to apply a secondary comparator if the first one returns 0
    private class ContractSecondaryComparator(
        private val comparator: Comparator<AdvanceMovement>
    ) : Comparator<AdvanceMovement> {

        override fun compare(lhs: AdvanceMovement, rhs: AdvanceMovement): Int {
            val compare = comparator.compare(lhs, rhs)
            // Example: two movements with the same effective date, one dated later than the other,
            // come out with the earlier date first.
            return if (compare == 0) {
                compareValues(lhs.date, rhs.date)
            } else {
                compare
            }
        }
    }

}
