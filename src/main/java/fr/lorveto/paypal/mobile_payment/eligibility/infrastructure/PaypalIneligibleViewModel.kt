/*
 * Pairs the screen tag with the initiator label, either BNPP or Paypal.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.infrastructure

data class PaypalIneligibleViewModel(val screen: String, val data: String)
