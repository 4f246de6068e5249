/*
 * Wraps a network failure from getAppointments as cause, together with the user's profile segment.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException

class SegmentFailureException(
    cause: Throwable,
    val segment: ProfileType
) : BnpNetworkException(cause)
