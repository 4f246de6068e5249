package fr.lorveto.shared.android.network.datasource.gedeo

/**
 * Le type d'action associée à un bouton d'action.
 */
enum class DetailedPersonalLoanStepActionType {
    LOAN_RESUMPTION, // Reprendre mon projet
    LOAN_SIGNATURE, // Signer mon prêt
    SEND_DOCUMENTS, // Envoyer mes documents
    BOOK_APPOINTMENT, // Prendre un rendez-vous
    GO_TO_BROWSER, // Accéder à gedeo
    UNKNOWN;

    companion object {
        /**
         * Retourne un type d'action à partir d'une action.
         */
        fun fromCode(actionType: Int): DetailedPersonalLoanStepActionType = when (actionType) {
            1 -> LOAN_RESUMPTION
            3 -> LOAN_SIGNATURE
            4 -> SEND_DOCUMENTS
            5 -> BOOK_APPOINTMENT
            6 -> GO_TO_BROWSER
            else -> UNKNOWN
        }
    }
}
