/*
 * Declares one callback that hands a cashback details fragment to its implementer.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

interface DetailsListener {
    fun onDetailsAction(action: CashbackDetailsFragment)
}
