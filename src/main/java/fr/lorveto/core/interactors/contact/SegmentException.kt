/*
 * Carries the user's profile segment when getAppointments meets a ContactRetrievalException.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException

class SegmentException(val segment: ProfileType) : BnpNetworkException()
