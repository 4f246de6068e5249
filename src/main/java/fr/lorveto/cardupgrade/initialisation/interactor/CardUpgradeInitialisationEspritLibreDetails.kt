/*
 * Holds the optional Esprit Libre package and insurance labels, assurcompte and account number,
 * each of which may be null.
 */
package fr.lorveto.cardupgrade.initialisation.interactor

data class CardUpgradeInitialisationEspritLibreDetails(
        val packageLabel: String?,
        val insuranceLabel: String?,
        val assurcompte: String?,
        val accountNumber: String?
) {
    override fun toString(): String {
        return "CardUpgradeInitialisationEspritLibreDetails(packageLabel=$packageLabel, insuranceLabel=$insuranceLabel, assurcompte=$assurcompte, accountNumber=$accountNumber)"
    }
}
