/*
 * Immutable set of Boolean flags, one per occasional operation or facility. As a data class, two
 * instances with the same flags compare equal.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class OccasionalOperationsDisplayModel(
    val isOpenSaturday: Boolean,
    val hasGabVocal: Boolean,
    val hasSelfServicePrinter: Boolean,
    val isHandicapCompliant: Boolean,
    val hasChange: Boolean,
    val hasChangeOnDemand: Boolean,
    val isSafePresent: Boolean,
    val hasExpressZone: Boolean,
    val hasPermanentDepot: Boolean
)
