/*
 * Two visibility flags for the profile's transfer entries: the transfer entry itself and the
 * instant-transfer-only variant.
 */
package fr.lorveto.android.common.profile.displaymodel

data class ProfileTransferDisplayModel(
        val isProfileTransferVisible: Boolean,
        val isOnlyInstantTransferVisible: Boolean
)
