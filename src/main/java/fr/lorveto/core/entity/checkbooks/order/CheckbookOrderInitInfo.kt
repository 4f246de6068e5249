/*
 * Data for starting a checkbook order: the accounts, the user's name, gender, ikpi, segment,
 * referalUrl and the offered criteria.
 */
package fr.lorveto.core.entity.checkbooks.order

import fr.lorveto.shared.entity.user.ProfileType

data class CheckbookOrderInitInfo(
    val accounts: List<CheckbookOrderAccount>,
    val lastName: String,
    val firstName: String,
    val gender: Int,
    val ikpi: String,
    val segment: ProfileType,
    val referalUrl: String,
    val criteria: CheckbookOrderCriteria
)
