package fr.lorveto.android.common.lifeinsurance.displaymodel

/**
 * Formatted taxation figures of a life insurance movement (from MovementTaxation): the taxes
 * applied, then the social contributions and the tax withheld, as the detail's taxation row shows
 * them.
 */
data class MovementTaxationDisplayModel(
    val taxesApplied: String,
    val socialContributionDone: String,
    val taxationContributionDone: String
)
