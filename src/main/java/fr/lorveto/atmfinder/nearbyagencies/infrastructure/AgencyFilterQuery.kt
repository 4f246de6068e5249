/*
 * Turns an optional agency filter into the comma-separated criteria string for nearby searches. A
 * null filter gives null, and a filter with no flag set gives an empty string.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter

fun AgencyFilter?.buildFilterQuery(): String? {
    return this?.run {
        // Each set flag adds one fixed token, in this order. For example, only isHandicap and
        // canWithdraw set gives "handicape,gab".
        listOfNotNull(
                if (isHandicap) "handicape" else null,
                if (isOpen) "ouvert_maintenant" else null,
                if (canWithdraw) "gab" else null,
                if (canDepositBills) "automate_billet" else null,
                if (canDepositChecks) "automate_cheque" else null,
                if (canGetSafe) "coffre_fort" else null,
                if (canAccessExpertise) "acces_expertise" else null,
                if (canAdvice) "conseil_professionnel" else null,
                if (canOrderForeignCurrency) "change_sur_commande" else null,
                if (canOrderForeignCurrencyPart) "change" else null,
                if (canPrintDocuments) "imprimante_libre_service" else null,
                if (isOpenSaturday) "ouvert_samedi" else null
        ).joinToString(",")
    }
}
