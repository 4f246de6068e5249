/*
 * Declares the screen callbacks the presenter drives: zone rows keyed by zone, switches between
 * search states, error display, progress hiding and the continue button's enabled state.
 */
package fr.lorveto.android.common.card.foreignpayment

import fr.lorveto.core.entity.card.ceiling.CeilingZone
import fr.lorveto.shared.error.ErrorDisplayModel

interface ForeignPaymentView {

    fun showSearchResults()

    fun showEmptySearch()

    fun showZones(zones: Map<CeilingZone, CardForeignPaymentViewModel>)

    fun showError(error: ErrorDisplayModel)

    fun hideProgress()

    fun setContinueEnabled(enabled: Boolean)
}
