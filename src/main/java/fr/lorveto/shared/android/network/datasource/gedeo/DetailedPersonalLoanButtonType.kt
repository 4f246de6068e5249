package fr.lorveto.shared.android.network.datasource.gedeo

/**
 * Le type d'un bouton d'action.
 */
enum class DetailedPersonalLoanButtonType {
    MAIN_BUTTON,
    SECONDARY_BUTTON,
    UNKNOWN;

    companion object {
        /**
         * Retourne un type de bouton à partir d'un code.
         */
        fun fromCode(buttonType: Int): DetailedPersonalLoanButtonType = when (buttonType) {
            1 -> MAIN_BUTTON
            2 -> SECONDARY_BUTTON
            else -> UNKNOWN
        }
    }
}
