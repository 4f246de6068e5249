package fr.lorveto.lifeinsurance.domain

/**
 * Represents the client information
 */
data class ClientInformation(
    val statusCode: String, val creationDate: org.threeten.bp.LocalDate?, val updateDate: org.threeten.bp.LocalDate?,
    val lastName: String?, val name: String?, val retirementAge: String?
)
