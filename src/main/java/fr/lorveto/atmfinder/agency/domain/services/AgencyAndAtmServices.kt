/*
 * Holds one agency's yes/no service and ATM feature flags, the value that
 * AgencyServicesRepository.findAgencyServices returns. As a data class, two instances with the
 * same flags compare as equal.
 */
package fr.lorveto.atmfinder.agency.domain.services

data class AgencyAndAtmServices(
    val isOpenSaturday: Boolean,
    val hasGabVocal: Boolean,
    val hasSelfServicePrinter: Boolean,
    val isHandicapCompliant: Boolean,
    val hasChange: Boolean,
    val hasChangeOnDemand: Boolean,
    val isSafePresent: Boolean,
    val hasExpressZone: Boolean,
    val hasPermanentDepot: Boolean,
    val hasCashDispenser: Boolean,
    val hasSelfServiceSpace: Boolean,
    val hasCashDeposit: Boolean,
    val hasCheckDeposit: Boolean,
    val hasAccessToExpertise: Boolean,
    val hasProfessionalAdvice: Boolean
)
