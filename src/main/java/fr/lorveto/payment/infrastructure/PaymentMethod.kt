/*
 * Payment methods the payment list can show as entries.
 */
package fr.lorveto.payment.infrastructure

enum class PaymentMethod {
    PAYPAL,
    PAYLIB,
    LYFPAY
}
