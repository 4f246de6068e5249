/*
 * Drives the aggregation profile screen. load asks the interactor to group accounts by connection,
 * turns each group into a bank summary, and shows either the list or the empty state. refresh
 * disables aggregation, showing the loader before the call and hiding it after. In both methods a
 * BnpNetworkException is shown through the ErrorPresenter's display model.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import android.annotation.SuppressLint
import android.content.res.Resources
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class AggregationProfilePresenter(
        private val view: AggregationProfileView,
        private val errorPresenter: ErrorPresenter,
        private val interactor: AggregationProfileInteractor,
        private val accountNumberFormatter: MaskedNumberFormatter,
        private val resources: Resources,
        private val sessionRepository: SessionStore
) : AggregationProfilePresenterContract {

    override fun refresh() {
        // showLoading is inside the try, so an exception from any of the three calls ends in
        // showError.
        try {
            view.showLoading()
            interactor.disableAggregation()
            view.hideLoading()

        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun toAccountDisplayModel(entry: Map.Entry<Int, List<RawAccount>>): AggregationProfileDisplayModel {
        val bankName = entry.value[0].owner.bankName
        val bankId = entry.value[0].owner.id
        // Only the first two accounts of a bank are summarized
        val accountInformation = entry.value.take(2)
                .map {
                    // The accountLabel string is formatted with the account's display label and
                    // its number as passed through formatWithPattern.
                    resources.getString(AggregationStrings.accountLabel, it.displayLabel, accountNumberFormatter.formatWithPattern(it.accountNumber))
                }

        return AggregationProfileDisplayModel(bankName, bankId, accountInformation)
    }

    override fun load() {
        try {

            val groupedAccounts = interactor.groupAccountsByConnection()

            val banksAccounts = groupedAccounts.entries.map {
                toAccountDisplayModel(it)
            }.distinct()

            // Empty only when the interactor returned no groups, since every group maps to at
            // least one model.
            if (banksAccounts.isEmpty()) {
                view.showEmpty()
            } else {
                view.showProfiles(banksAccounts)
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }
}
