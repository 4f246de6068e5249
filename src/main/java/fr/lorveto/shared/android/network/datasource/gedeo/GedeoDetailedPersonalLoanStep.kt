package fr.lorveto.shared.android.network.datasource.gedeo

/**
 * Représente une étape du détail d'un projet
 */
data class GedeoDetailedPersonalLoanStep(
    val numberStep: Int,
    val statusStep: Int,
    val titleStep: String,
    val messageStep: String?,
    val actions: List<GedeoDetailedPersonalLoanStepAction>?
)
