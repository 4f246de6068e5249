/*
 * Holds session state: an optional user, several optional tokens, a reassignable security level, a
 * mutable deposit list, an owner selection and an ordering choice.
 */
package fr.lorveto.shared.entity.user

import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.checkscan.DepositCaptured
import fr.lorveto.shared.entity.inbenta.TokenEntities

/**
 * Each construction without deposits gets a new ArrayList, but copy() shares the existing list
 * between both sessions.
 */
data class Session(val user: User?,
                   val biToken: String? = null,
                   val bnpToken: String? = null,
                   val inbentaToken: TokenEntities? = null,
                   var level: SecurityLevel = SecurityLevel.NONE,
                   val deposits: MutableList<DepositCaptured> = ArrayList(),
                   val selectedOwner: AccountOwner? = null,
                   val shouldAggregateHubSavings: Boolean = false,
                   val orderingType: OrderingType = OrderingType.BALANCE,
                   val inbentaTrackingToken: String? = null)
