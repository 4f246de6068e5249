package w1

import java.io.Serializable

/** The balance part of [HomeData], as the phone formats it. */
data class BalanceInfo(
    val balance: String?,
    val balanceDate: String?,
    val operationToCome: String?,
    val isNegative: Boolean
) : Serializable
