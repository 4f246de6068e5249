package fr.lorveto.core.entity.contact

/**
 * Advisor with UID.
 *
 * @property lastName Last name of the advisor
 * @property firstName First name of the advisor
 * @property uid the UID of the advisor
 */
data class AdvisorComplete(
    val lastName: String,
    val firstName: String,
    val uid: String
)
