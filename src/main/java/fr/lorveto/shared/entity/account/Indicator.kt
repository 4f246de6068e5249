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
 */
data class Indicator(val lifeAssurance: Boolean,
                     val eco: Boolean,
                     val other: Boolean,
                     val active: Boolean,
                     val billing: Boolean,
                     val thirdParty: Boolean)
