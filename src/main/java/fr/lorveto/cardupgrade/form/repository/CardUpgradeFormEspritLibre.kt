/*
 * Domain copy of the optional package, insurance and account labels, each of which may be null.
 */
package fr.lorveto.cardupgrade.form.repository

data class CardUpgradeFormEspritLibre(
    val oldPackageLabel: String?,
    val oldInsuranceLabel: String?,
    val newPackageLabel: String?,
    val newInsuranceLabel: String?,
    val accountNumber: String?
)
