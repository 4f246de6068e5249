/*
 * Flags which everyday banking facilities an agency offers, with one boolean per facility.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class EveryDayOperationsDisplayModel(
        val hasCashDispenser: Boolean,
        val hasCheckDeposit: Boolean,
        val hasCashDeposit: Boolean,
        val hasSelfServiceSpace: Boolean
)
