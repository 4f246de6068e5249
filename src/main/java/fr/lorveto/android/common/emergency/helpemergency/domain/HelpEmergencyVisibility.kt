/*
 * Carries one visibility flag per help-emergency entry. HelpEmergencyController.showHelpEmergency
 * reads these flags to set each entry's isVisible.
 */
package fr.lorveto.android.common.emergency.helpemergency.domain

data class HelpEmergencyVisibility(
    val isSosCardVisible: Boolean,
    val isCancelDebitVisible: Boolean,
    val isInsuranceHelpVisible: Boolean,
    val isFindAgencyVisible: Boolean,
    val isCancelCheckVisible: Boolean,
    val isCancelCardTransactionVisible: Boolean,
    val isDigitalAssistanceVisible: Boolean,
    val isAssuranceAndAssistanceTravelVisible: Boolean,
    val isEndContractVisible: Boolean
) {
    /**
     * Replaces the data-class default and prints the name HelpEmergency instead of the class name.
     * A new constructor field must be added here by hand, or it will not appear in this string.
     */
    override fun toString(): String =
        "HelpEmergency(isSosCardVisible=$isSosCardVisible, isCancelDebitVisible=$isCancelDebitVisible, " +
            "isInsuranceHelpVisible=$isInsuranceHelpVisible, isFindAgencyVisible=$isFindAgencyVisible, " +
            "isCancelCheckVisible=$isCancelCheckVisible, isCancelCardTransactionVisible=$isCancelCardTransactionVisible, " +
            "isDigitalAssistanceVisible=$isDigitalAssistanceVisible, " +
            "isAssuranceAndAssistanceTravelVisible=$isAssuranceAndAssistanceTravelVisible, " +
            "isEndContractVisible=$isEndContractVisible)"
}
