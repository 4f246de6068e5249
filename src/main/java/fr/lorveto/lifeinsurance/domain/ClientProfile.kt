package fr.lorveto.lifeinsurance.domain

import fr.lorveto.shared.entity.user.ProfileType

/**
 * Represents the client profile entity
 */
data class ClientProfile(
    val statusCode: ProfileStatus, val creationDate: org.threeten.bp.LocalDate?, val updateDate: org.threeten.bp.LocalDate?,
    val segment: ProfileType?
)
