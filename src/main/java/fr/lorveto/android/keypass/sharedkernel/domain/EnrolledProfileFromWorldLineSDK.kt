/*
 * Immutable profile of strings; numTelANRAnonyme and seaId may be null, and the rest are required.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

import androidx.annotation.Keep

@Keep
data class EnrolledProfileFromWorldLineSDK(
    val telematiqueId: String,
    val idEnrollement: String,
    val firstName: String,
    val numTelANRAnonyme: String?,
    val seaId: String?
)
