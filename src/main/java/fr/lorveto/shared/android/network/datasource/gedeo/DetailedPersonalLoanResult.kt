package fr.lorveto.shared.android.network.datasource.gedeo

/**
 * Représente le résultat du fetch du détail d'un projet de financement.
 */
sealed class DetailedPersonalLoanResult {
    /**
     * Le fetch a réussi.
     */
    data class Success(val detailedPersonalLoan: GedeoDetailedPersonalLoan) :
        DetailedPersonalLoanResult()

    /**
     * Le fetch est en cours.
     */
    object Loading : DetailedPersonalLoanResult()
}
