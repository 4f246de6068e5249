package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerPresenter
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector
import fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor
import fr.lorveto.core.interactors.hubsavings.families.AggregationStateListener
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Controller for the savings use cases
 */

class DivisionSavingsController(
        private val filterOnAccountOwnerInteractor: AccountOwnerSelector,
        private val aggregateExternalSavingsInteractor: AggregationInteractor,
        private val fetchSavingsDataInteractor: SavingsDataInteractor,
        private val hubSavingsSortMethodInteractor: DivisionOrderInteractor,
        private val savingsDataPresenter: SavingsPresenter,
        private val accountOwnerSelectorPresenter: AccountOwnerPresenter,
        private val aggregationTogglePresenter: AggregationStateListener,
        private val applicationName: ApplicationName) {


    /**
     * Call the [AccountOwnerSelector.selectAccountOwner].
     *
     * Call the [AccountOwnerPresenter.showOwnerSelection], then refresh the aggregation toggle and the savings.
     *
     * @see [AccountOwnerSelector.selectAccountOwner]
     * @see [AccountOwnerPresenter.showOwnerSelection]
     */
    fun selectAccountOwner(selectedAccountOwnerName: String, accountType: SavingsType) {
        // Presented state is shown first, then aggregation is refreshed before savings, since the
        // owner choice decides whether aggregation applies.
        val ownerSelectionState = filterOnAccountOwnerInteractor.selectAccountOwner(selectedAccountOwnerName)

        accountOwnerSelectorPresenter.showOwnerSelection(ownerSelectionState)
        // Only takes effect in the MESCOMPTES application.
        updateAggregationToggle()
        refreshSavings(accountType)
    }

    /**
     * Call the [AccountOwnerSelector.getCurrentAccountOwnerState].
     *
     * Call the [AccountOwnerPresenter.showOwnerSelection], then refresh the aggregation toggle and the savings.
     *
     * @see [AccountOwnerSelector.getCurrentAccountOwnerState]
     * @see [AccountOwnerPresenter.showOwnerSelection]
     */
    fun selectAllAccountOwners(accountType: SavingsType) {
        // Keeps the current owner state rather than changing it, then refreshes the view as for a
        // selection.
        val ownerSelectionState = filterOnAccountOwnerInteractor.currentAccountOwnerState

        accountOwnerSelectorPresenter.showOwnerSelection(ownerSelectionState)
        updateAggregationToggle()
        refreshSavings(accountType)
    }

    /*
     * Call the [AccountOwnerSelector.resetAccountOwnerSelection].
     *
     * Call the [AccountOwnerPresenter.showOwnerSelection], then refresh the aggregation toggle and the savings.
     *
     * @see [AccountOwnerSelector.resetAccountOwnerSelection]
     * @see [AccountOwnerPresenter.showOwnerSelection]
     */
    fun selectDefaultAccountOwner(accountType: SavingsType) {
        // The reset state is shown and the savings refreshed just as after an explicit selection.
        val ownerSelectionState = filterOnAccountOwnerInteractor.resetAccountOwnerSelection()

        accountOwnerSelectorPresenter.showOwnerSelection(ownerSelectionState)
        updateAggregationToggle()
        refreshSavings(accountType)
    }

    /**
     * Call the [fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.fetchAvailableSavings].
     * Call the [fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.fetchTitles].
     * Call the [fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.fetchLifeInsurances].
     *
     * This methods call the [SavingsPresenter.showAvailableSavings].
     * This methods call the [SavingsPresenter.showTitles].
     * This methods call the [SavingsPresenter.showLifeInsurances].
     *
     * @see [fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.fetchAvailableSavings]
     * @see [fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.fetchTitles]
     * @see [fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.fetchLifeInsurances]
     * @see [SavingsPresenter.showAvailableSavings]
     * @see [SavingsPresenter.showTitles]
     * @see [SavingsPresenter.showLifeInsurances]
     */
    fun refreshSavings(accountType: SavingsType) {
        // Network errors not absorbed by the degraded fallback, such as those from the bank
        // account grouping or the performance lookup, are reported through onError instead of
        // propagating.
        try {
            when (accountType) {
                SavingsType.AVAILABLE_SAVINGS ->
                    savingsDataPresenter.showAvailableSavings(fetchSavingsDataInteractor.fetchAvailableSavings())
                SavingsType.LIFE_INSURANCES ->
                    savingsDataPresenter.showLifeInsurances(fetchSavingsDataInteractor.fetchLifeInsurances())
                SavingsType.TITLES ->
                    savingsDataPresenter.showTitles(fetchSavingsDataInteractor.fetchTitles())
                else -> Unit
            }
        } catch (networkException: BnpNetworkException) {
            savingsDataPresenter.onError(networkException)
        }
    }


    /**
     * Call the [fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor.refreshAggregation] for the MESCOMPTES application.
     *
     * This methods call the [AggregationStateListener.onStateChanged].
     *
     * @see [fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor.refreshAggregation]
     * @see [AggregationStateListener.onStateChanged]
     */
    fun updateAggregationToggle() {
        // Other applications have no aggregation toggle, so the presenter is never notified there.
        if (applicationName == ApplicationName.MESCOMPTES) {
            aggregationTogglePresenter.onStateChanged(state = aggregateExternalSavingsInteractor.refreshAggregation())
        }
    }

    /**
     * Call the [fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor.enableAggregation].
     *
     * This methods call the [AggregationStateListener.onStateChanged].
     *
     * @see [fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor.enableAggregation]
     * @see [AggregationStateListener.onStateChanged]
     */
    fun enableAggregationAndRefresh(accountType: SavingsType) {
        // The savings are refreshed only in MESCOMPTES; elsewhere this call does nothing at all.
        if (applicationName == ApplicationName.MESCOMPTES) {
            aggregationTogglePresenter.onStateChanged(state = aggregateExternalSavingsInteractor.enableAggregation())
            refreshSavings(accountType)
        }
    }

    /**
     * Call the [fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor.disableAggregation].
     *
     * This methods call the [AggregationStateListener.onStateChanged].
     *
     * @see [fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor.disableAggregation]
     * @see [AggregationStateListener.onStateChanged]
     */
    fun disableAggregationAndRefresh(accountType: SavingsType) {
        // As with enabling, nothing is refreshed outside MESCOMPTES.
        if (applicationName == ApplicationName.MESCOMPTES) {
            aggregationTogglePresenter.onStateChanged(state = aggregateExternalSavingsInteractor.disableAggregation())
            refreshSavings(accountType)
        }
    }

    /**
     * Call the [fr.lorveto.core.interactors.hubsavings.division.DivisionOrderInteractor.applyBalanceOrder].
     *
     */
    fun applyPrimarySort(accountType: SavingsType) {
        // The order is stored before the refresh so the new data carries the balance ordering
        // type.
        hubSavingsSortMethodInteractor.applyBalanceOrder()
        refreshSavings(accountType)
    }

    /**
     * Call the [fr.lorveto.core.interactors.hubsavings.division.DivisionOrderInteractor.applyBankOrder].
     *
     */
    fun applySecondarySort(accountType: SavingsType) {
        // Bank order is what makes fetchAvailableSavingsPlaceholder return true on aggregated
        // results.
        hubSavingsSortMethodInteractor.applyBankOrder()
        refreshSavings(accountType)
    }

    /**
     *
     * Redirects to the account detail
     */
    fun openAccountDetail(accountId: String) {
        // All failure handling happens in the interactor; this call never reports an error.
        fetchSavingsDataInteractor.showAccountDetail(accountId)
    }

}
