/*
 * Describes an order-mask request in two shapes that share the same four fields, and only one of
 * them also carries a security account number.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep

/**
 * The class is sealed, so a when over it covers every case with these two subclasses and needs no
 * else branch.
 */
sealed class OrderMaskRequest {
    abstract val ipoSwitchISIN: Boolean
    abstract val securityCode: String
    abstract val securityCodeType: String
    abstract val orderNature: String

    @Keep
    data class OrderMaskWithoutAccountNumber(
        override val ipoSwitchISIN: Boolean,
        override val securityCode: String,
        override val securityCodeType: String,
        override val orderNature: String
    ) : OrderMaskRequest()

    @Keep
    data class OrderMaskWithAccountNumber(
        override val ipoSwitchISIN: Boolean,
        override val securityCode: String,
        override val securityCodeType: String,
        override val orderNature: String,
        val securityAccountNumber: String
    ) : OrderMaskRequest()
}
