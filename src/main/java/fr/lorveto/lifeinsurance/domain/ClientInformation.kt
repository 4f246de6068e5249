package fr.lorveto.lifeinsurance.domain

/**
 * Represents the client information
 */
data class ClientInformation(
    val statusCode: String, val creationDate: org.threeten.bp.f?, val updateDate: org.threeten.bp.f?,
    val lastName: String?, val name: String?, val retirementAge: String?
)
