/*
 * Holds a minimum and maximum of one type, with a custom label in toString.
 */
package fr.lorveto.personalloan.nonpoka.amount.interactor

data class Interval<ENTITY>(
        val min: ENTITY,
        val max: ENTITY
) {
    override fun toString() = "PersonalLoanNonPokaSimulatorIntervalEntity(min=$min, max=$max)"
}
