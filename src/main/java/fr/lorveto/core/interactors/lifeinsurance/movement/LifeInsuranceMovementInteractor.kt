/*
 * Loads life-insurance movements for a crypted IBAN from the repository, looks one up by id, or
 * returns them sorted through a chain of three comparators. Each wrapper comparator consults the
 * one it wraps first and applies its own key only on a tie, so the innermost comparator has the
 * highest precedence.
 */
package fr.lorveto.core.interactors.lifeinsurance.movement

import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovement
import fr.lorveto.core.repository.lifeinsurance.movement.MovementException
import fr.lorveto.core.repository.lifeinsurance.movement.MovementListException
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class LifeInsuranceMovementInteractor(val lifeInsuranceMovementRepository: MovementRepository) {

    @Throws(MovementException::class)
    open fun getMovement(cryptedIban: String, id: String): LifeInsuranceMovement {
        // Takes the first match in repository order, so duplicate ids resolve to the earliest; no
        // match throws MovementException.
        return getMovements(cryptedIban).firstOrNull { it.id == id } ?: throw MovementException()
    }

    @Throws(MovementException::class, MovementListException::class, BnpNetworkException::class)
    open fun getSortedMovements(cryptedIban: String): List<LifeInsuranceMovement> {
        // Precedence runs inside out: movements without an effect date first, then status
        // ascending, then effect date newest first. Example: A with no effect date precedes B with
        // one; C and D with equal status, C having the later effect date, give C before D.
        val secondaryComparator = MovementDateComparator(
            MovementOrderComparator(
                MovementPresenceComparator()
            )
        )
        return getMovements(cryptedIban).sortedWith(secondaryComparator)
    }

    @Throws(MovementException::class)
    fun getMovements(cryptedIban: String): List<LifeInsuranceMovement> {
        return lifeInsuranceMovementRepository.getMovements(cryptedIban)
    }

    private class MovementPresenceComparator : Comparator<LifeInsuranceMovement> {

        /**
         * false sorts before true, so a null effect date compares as smaller.
         */
        override fun compare(lhs: LifeInsuranceMovement, rhs: LifeInsuranceMovement) = (lhs.effectDate != null).compareTo(rhs.effectDate != null)
    }

    // trick to apply a secondary comparator if the first one returns 0
    private class MovementOrderComparator(
        private val comparator: Comparator<LifeInsuranceMovement>
    ) : Comparator<LifeInsuranceMovement> {

        override fun compare(lhs: LifeInsuranceMovement, rhs: LifeInsuranceMovement): Int {
            val compare = comparator.compare(lhs, rhs)
            return if (compare == 0) {
                compareValues(lhs.status, rhs.status)
            } else {
                compare
            }
        }
    }

    // trick to apply a secondary comparator if the first one returns 0
    private class MovementDateComparator(
        private val comparator: Comparator<LifeInsuranceMovement>
    ) : Comparator<LifeInsuranceMovement> {

        override fun compare(lhs: LifeInsuranceMovement, rhs: LifeInsuranceMovement): Int {
            val compare = comparator.compare(lhs, rhs)
            return if (compare == 0) {
                // Arguments are swapped to sort descending; this only breaks ties between
                // movements that both have or both lack an effect date.
                compareValues(rhs.effectDate, lhs.effectDate)
            } else {
                compare
            }
        }
    }

}
