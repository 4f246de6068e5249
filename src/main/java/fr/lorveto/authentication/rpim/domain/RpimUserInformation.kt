/*
 * Holds user profile and authentication-status fields as an immutable data class; no field is
 * nullable, so every value must be supplied, including the last-visit time.
 */
package fr.lorveto.authentication.rpim.domain

import fr.lorveto.authentication.entity.StrongAuthenticationStatus
import fr.lorveto.shared.entity.user.ProfileType
import org.threeten.bp.LocalDateTime

data class RpimUserInformation(
    val status: Int,
    val message: String,
    val identifier: String,
    val name: String,
    val lastVisit: LocalDateTime,
    val segment: ProfileType,
    val knowYourCustomerIndicator: Boolean,
    val iKpiPhysical: String,
    val idSeconde: String,
    val isRepresentative: Boolean,
    val canUseKeypassEasyReenrollment: Boolean,
    val strongAuthenticationStatus: StrongAuthenticationStatus,
)
