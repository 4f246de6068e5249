/*
 * Groups one entry view model per help-emergency item, filled by
 * HelpEmergencyController.showHelpEmergency. Here assuranceAndAssistanceTravel comes before
 * endContract, unlike in HelpEmergencyVisibility, so positional construction must follow this
 * order.
 */
package fr.lorveto.android.common.emergency.helpemergency.infrastructure

data class HelpEmergencyViewModel(
    val sosCard: HelpEmergencyEntryViewModel,
    val cancelDebit: HelpEmergencyEntryViewModel,
    val insuranceHelp: HelpEmergencyEntryViewModel,
    val findAgency: HelpEmergencyEntryViewModel,
    val cancelCheck: HelpEmergencyEntryViewModel,
    val cancelCardTransaction: HelpEmergencyEntryViewModel,
    val digitalAssistance: HelpEmergencyEntryViewModel,
    val assuranceAndAssistanceTravel: HelpEmergencyEntryViewModel,
    val endContract: HelpEmergencyEntryViewModel,
)
