/*
 * Holds an account id, a nullable anonymousRib and four canAccess flags as immutable values.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

data class AccountRouterDisplayModel(
    val accountId: String,
    val anonymousRib: String?,
    val canAccessRop: Boolean,
    val canAccessLifeInsuranceDetail: Boolean,
    val canAccessAccountSpecifications: Boolean,
    val canAccessTitreAccount: Boolean,
)
