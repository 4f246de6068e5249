/*
 * Holds a SummaryView in a public property so callers can reach it.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.summary

import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryView

class SummaryViewHolder(  val view: SummaryView)
