/*
 * Represents either no profile or an active profile, whose pending transaction count is held as
 * text.
 */
package fr.lorveto.keypass.rewrite.domain.model

sealed class ProfileState {
    object EmptyProfile : ProfileState()
    data class ActiveProfile(
        val seaId: String,
        val pendingTxCount: String,
        val profileName: String,
        val deviceName: String
    ) : ProfileState()
}
