/*
 * Reports which delivery channels are eligible, or that no channel data was available.
 */
package fr.lorveto.anr.enrollment.infrastructure.result

sealed class ChannelEligibility {
    data class Success(
        val isEligiblePostal: Boolean,
        val isEligibleEmail: Boolean,
        val isEligibleDigitalKey: Boolean,
    ) : ChannelEligibility()

    object ChannelEligibilityUnavailable : ChannelEligibility()
}
