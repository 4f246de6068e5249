package fr.lorveto.core.entity.contact

/**
 * The advisor
 *
 * @property lastName Last name of the advisor
 * @property firstName First name of the advisor
 */
data class RetailAdvisor(
    val lastName: String?,
    val firstName: String?
)
