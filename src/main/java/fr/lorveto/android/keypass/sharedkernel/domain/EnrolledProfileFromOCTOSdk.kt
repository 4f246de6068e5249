/*
 * Immutable profile pairing a telematicId with an optional SeaId; @Keep protects it from code
 * shrinking.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

import androidx.annotation.Keep

@Keep
data class EnrolledProfileFromOCTOSdk(
    val telematicId: String,
    val seaId: SeaId?
)
