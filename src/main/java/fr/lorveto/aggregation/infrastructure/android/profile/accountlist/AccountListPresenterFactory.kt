/*
 * Holds an AccountListView and builds AccountListPresenter instances from dependencies passed in
 * on each call.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist

import android.content.res.Resources
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.error.ErrorPresenter

class AccountListPresenterFactory(private val view: AccountListView) {

    /**
     * Uses the view argument, not the one held by the factory, so the two can differ.
     */
    fun createPresenter(
        view: AccountListView,
        errorPresenter: ErrorPresenter,
        interactor: AggregationProfileInteractor,
        accountNumberFormatter: MaskedNumberFormatter,
        resources: Resources): AccountListPresenter {
        return AccountListPresenter(view, errorPresenter, interactor, accountNumberFormatter, resources)
    }

    /**
     * Returns the constructor's view, which callers can pass back into createPresenter.
     */
    fun provideView(): AccountListView {
        return view
    }
}
