package fr.lorveto.core.entity.contact

/**
 * A retail with its advisors.
 *
 * @property type the type of retail
 * @property nbAdvisers the number of advisors
 * @property advisers the list of advisors
 */
data class Retail(
    val type: RetailType,
    val nbAdvisers: Int,
    val advisers: List<RetailAdvisor>
)
