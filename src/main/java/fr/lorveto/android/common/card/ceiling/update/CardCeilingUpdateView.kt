/*
 * Screen callbacks driven by CardCeilingUpdatePresenter. showCeilingScreen follows a successful
 * load, showNotAllowed follows an Idle result or a success with no active authentication, and
 * showNoData follows a cancelled result. The list methods come from onStart and onStop, the two
 * display methods from option selections, and the date methods from onConfirm and onDateChanged.
 */
package fr.lorveto.android.common.card.ceiling.update

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingUpdateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateCompatibleDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface CardCeilingUpdateView {

    fun showCeilingScreen(ceilingDisplayModel: CardCeilingsUpdateDisplayModel)

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showNotAllowed()

    fun showWithdrawalDisplay(withdrawalDisplayModel: CardCeilingUpdateDisplayModel)

    fun showPaymentDisplay(paymentDisplayModel: CardCeilingUpdateDisplayModel)

    fun showPaymentList(paymentList: CardCeilingsUpdateCompatibleDisplayModel)

    fun showWithdrawalList(withdrawalList: CardCeilingsUpdateCompatibleDisplayModel)

    fun showCeilingDates(ceilingDate: CardCeilingsUpdateDateDisplayModel)

    fun showSelectedDate(date: String)

    fun showDateRangeError(date: String, errorMessage: String)

    fun showNoData()
}
