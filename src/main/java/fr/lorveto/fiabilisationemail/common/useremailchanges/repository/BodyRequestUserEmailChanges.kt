/*
 * Request body posted to the update service; only fluxModifie varies, the other two fields keep
 * their defaults.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges.repository

import androidx.annotation.Keep

@Keep
internal data class BodyRequestUserEmailChanges(
    val cappl: String = "CCNET",
    val cevmnt: String = "MAJ002",
    val fluxModifie: String
)
