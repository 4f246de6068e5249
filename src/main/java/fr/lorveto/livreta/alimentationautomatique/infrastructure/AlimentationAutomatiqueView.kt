/*
 * Screen contract for the alim-auto flow that extends the shared error callbacks.
 * AlimentationAutomatiqueViewPresenter drives it with content, formatted dates, amount messages
 * and subscription outcomes.
 */
package fr.lorveto.livreta.alimentationautomatique.infrastructure

import fr.lorveto.livreta.LivretaView
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter.ViewModel

interface AlimentationAutomatiqueView : LivretaView {

    fun showContent(viewModel: ViewModel)

    fun setSubmitEnabled(enabled: Boolean)

    fun showSelectedDate(date: String)

    fun showMessage(message: String)

    fun showAmountRangeMessage(message: String)

    fun showSubscriptionId(subscriptionId: String)
    fun showSubscriptionError(message: String)
    fun showSubscriptionFailure()

}
