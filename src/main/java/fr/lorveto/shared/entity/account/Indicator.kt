package fr.lorveto.shared.entity.account

/**
 * Représente les indicateurs d'un compte.
 *
 * @property lifeAssurance Si il est adhérent à une adhésion collective
 * @property eco L'indicateur Eco du compte
 * @property other Tous autres indicateurs
 * @property active Le compte est actif
 * @property billing Le compte peut être facturé
 * @property thirdParty Le compte est de tiers
 * @property isMain Le compte est le compte principal du client
 * @property isMainCandidate Le compte peut devenir le compte principal
 * @property isPriority Le compte est prioritaire dans les listes
 * @property hasNoRevenue Le compte ne reçoit pas de revenus
 */
data class Indicator(val lifeAssurance: Boolean,
                     val eco: Boolean,
                     val other: Boolean,
                     val active: Boolean,
                     val billing: Boolean,
                     val thirdParty: Boolean,
                     val isMain: Boolean = false,
                     val isMainCandidate: Boolean = false,
                     val isPriority: Boolean = false,
                     val hasNoRevenue: Boolean = false) {

    val isActive: Boolean
        get() = active
}
