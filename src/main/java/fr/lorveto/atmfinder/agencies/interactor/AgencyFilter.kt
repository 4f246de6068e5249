/*
 * Holds the twelve yes/no criteria that agencies are filtered on. As a data class, two filters are
 * equal only when every flag matches.
 */
package fr.lorveto.atmfinder.agencies.interactor

data class AgencyFilter(
    val canWithdraw: Boolean,
    val canDepositBills: Boolean,
    val canDepositChecks: Boolean,
    val canGetSafe: Boolean,
    val canAccessExpertise: Boolean,
    val canAdvice: Boolean,
    val canOrderForeignCurrency: Boolean,
    val canPrintDocuments: Boolean,
    val canOrderForeignCurrencyPart: Boolean,
    val isOpenSaturday: Boolean,
    val isHandicap: Boolean,
    val isOpen: Boolean
) {

    /**
     * Replaces the generated text so the output starts with "Filter(" rather than the class name,
     * still listing all twelve flags in declaration order.
     */
    override fun toString(): String {
        return "Filter(canWithdraw=$canWithdraw, canDepositBills=$canDepositBills, " +
            "canDepositChecks=$canDepositChecks, canGetSafe=$canGetSafe, " +
            "canAccessExpertise=$canAccessExpertise, canAdvice=$canAdvice, " +
            "canOrderForeignCurrency=$canOrderForeignCurrency, canPrintDocuments=$canPrintDocuments, " +
            "canOrderForeignCurrencyPart=$canOrderForeignCurrencyPart, isOpenSaturday=$isOpenSaturday, " +
            "isHandicap=$isHandicap, isOpen=$isOpen)"
    }
}
