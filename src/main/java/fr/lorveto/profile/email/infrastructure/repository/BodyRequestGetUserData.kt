/*
 * Request body whose defaults, set in the companion object, ask for three named data items under
 * one fixed cappl code.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep

@Keep
data class BodyRequestGetUserData(
    val nbDonnees: Int = NB_DONNEES,
    val listeDonneesRecherchees: List<String> = DONNEES_RECHERCHEES,
    val cappl: String = CAPPL,
) {
    companion object {
        private const val CAPPL = "CCNET"
        /**
         * Equals the number of entries in DONNEES_RECHERCHEES below.
         */
        private const val NB_DONNEES = 3
        private val DONNEES_RECHERCHEES: List<String> = listOf(
            "L-INTIT-1-EMAIL-KPI", "L-INTIT-2-EMAIL-KPI", "C-SOLCT-EMAIL",
        )
    }
}
