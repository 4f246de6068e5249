package fr.lorveto.shared.android.network.datasource.gedeo

/**
 * Représente une action dans une étapte du détail d'un projet.
 */
data class GedeoDetailedPersonalLoanStepAction(
    val actionType: DetailedPersonalLoanStepActionType,
    val buttonType: DetailedPersonalLoanButtonType,
    val actionLabel: String
)
