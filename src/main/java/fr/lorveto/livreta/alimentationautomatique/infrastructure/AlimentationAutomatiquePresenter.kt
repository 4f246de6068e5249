/*
 * Turns UI events into interactor calls. Field edits go to the SubscriptionFieldSetter, confirm
 * runs CreateFeedingSubscription, and subscribe runs ParamValidationInteractor. Nothing is
 * returned to the view from this class.
 */
package fr.lorveto.livreta.alimentationautomatique.infrastructure

import fr.lorveto.livreta.alimentationautomatique.interactor.CreateFeedingSubscription
import fr.lorveto.livreta.alimentationautomatique.interactor.ParamValidationInteractor
import fr.lorveto.livreta.alimentationautomatique.interactor.SubscriptionFieldSetter
import org.threeten.bp.LocalDate

class AlimentationAutomatiquePresenter(private val interactor: CreateFeedingSubscription,
                                       private val fieldInteractor: SubscriptionFieldSetter,
                                       private val interactorSouscription: ParamValidationInteractor) {

    fun confirm() {
        interactor.execute()
    }

    fun selectAccount(accountId: String) {
        fieldInteractor.setAccountId(accountId)
    }

    fun setAlimAutoEnabled(enabled: Boolean) {
        fieldInteractor.setEnabled(enabled)
    }

    fun selectDate(year: Int, month: Int, day: Int) {
        // The month is 1 to 12, not zero-based, and an invalid combination such as day 30 of month
        // 2 throws DateTimeException.
        val date = LocalDate.of(year, month, day)
        fieldInteractor.setDate(date)
    }

    fun setInitialDeposit(initialDepositAmount: String) {
        // Text that does not parse, such as "12,5" with a comma or an empty string, means the
        // setter is never called.
        initialDepositAmount.toBigDecimalOrNull()?.let {
            fieldInteractor.setDepositAmount(it)
        }
    }

    fun selectPeriodicity(periodicity: String) {
        fieldInteractor.setPeriodicity(periodicity)
    }

    fun subscribe() {
        interactorSouscription.execute()
    }

}
