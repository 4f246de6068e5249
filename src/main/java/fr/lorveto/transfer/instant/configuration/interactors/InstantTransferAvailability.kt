/*
 * Models the outcome of an instant-transfer availability check: available with a fee, available
 * with a fee plus profile segment, or unavailable.
 */
package fr.lorveto.transfer.instant.configuration.interactors

import fr.lorveto.shared.entity.user.ProfileType
import java.math.BigDecimal

sealed class InstantTransferAvailability {

    data class Available(
        val transferFee: BigDecimal
    ) : InstantTransferAvailability()

    data class AvailableMcPartBpf(
        val transferFee: BigDecimal,
        val segment: ProfileType
    ) : InstantTransferAvailability()

    object Unavailable : InstantTransferAvailability()
}
