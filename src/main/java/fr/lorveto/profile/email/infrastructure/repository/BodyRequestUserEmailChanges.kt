/*
 * Request body whose only required field is fluxModifie; cappl and cevmnt default to fixed
 * companion constants.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep

@Keep
data class BodyRequestUserEmailChanges(
    val cappl: String = CAPPL,
    val cevmnt: String = CEVMNT,
    val fluxModifie: String,
) {
    companion object {
        private const val CAPPL = "CCNET"
        private const val CEVMNT = "MAJ002"
    }
}
