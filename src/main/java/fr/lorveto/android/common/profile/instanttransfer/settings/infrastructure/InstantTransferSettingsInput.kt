/*
 * Contract for the two actions the instant transfer settings screen forwards.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure

interface InstantTransferSettingsInput {
    fun load()
    fun updateAdhesion(activated: Boolean)
}
