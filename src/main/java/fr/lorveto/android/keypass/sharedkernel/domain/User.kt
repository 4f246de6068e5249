/*
 * User with a non-null SeaId; the empty companion lets other code attach extension functions.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

import androidx.annotation.Keep

@Keep
data class User(
    val telematicId: String,
    val seaId: SeaId
) {
    companion object
}
