/*
 * Wraps a network failure together with the profile segment and optional service name it concerns.
 * Two instances are equal, hash alike and print alike exactly when cause, segment and service name
 * all match.
 */
package net.norvemex.mescomptes.contact.common

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * When only a cause is given, the segment falls back to PART and the service name stays null.
 */
class AppointmentException(
    override val cause: Throwable,
    val segment: ProfileType = ProfileType.PART,
    val serviceName: String? = null
) : BnpNetworkException(cause) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is AppointmentException)
            return false
        if (cause != other.cause)
            return false
        if (segment != other.segment)
            return false
        if (serviceName != other.serviceName)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the three fields with the usual multiply-by-31 scheme. A null service name adds 0,
        // so it matches the null-tolerant comparison in equals.
        var result = cause.hashCode()
        result = 31 * result + segment.hashCode()
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppointmentException(cause=$cause, segment=$segment, serviceName=$serviceName)"
    }
}
