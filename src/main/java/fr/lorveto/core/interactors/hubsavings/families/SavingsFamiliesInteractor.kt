/*
 * Coordinates user actions on the savings hub: each action updates either the aggregation
 * preference or the owner selection, pushes the resulting state to its presenter, then reloads
 * savings data and shows it. The aggregation state is always computed before the data load, so the
 * data reflects the session after the change. selectAllOwners is the only path that also asks
 * FamilySavingsInteractor to refresh.
 */
package fr.lorveto.core.interactors.hubsavings.families

class SavingsFamiliesInteractor(
    private val filterOnAccountOwnerInteractor : AccountOwnerSelector,
    private val aggregateExternalSavingsInteractor: AggregationInteractor,
    private val fetchSavingsDataInteractor: HubSavingsLoader,
    private val profileDelegateInteractor: FamilySavingsInteractor,
    private val savingsDataPresenter: SavingsDataView,
    private val accountOwnerSelectorPresenter: AccountOwnerPresenter,
    private val aggregationTogglePresenter: AggregationStateListener
) {
    fun selectAggregated() {
        aggregateExternalSavingsInteractor
            .enableAggregation()
            .also { state ->
                aggregationTogglePresenter.onStateChanged(state)
            }
            .let {
                // The aggregation state is discarded here; data is reloaded even when the write
                // returned Unavailable.
                fetchSavingsDataInteractor.loadSavingsData()
            }
            .also {
                savingsDataPresenter.showSavingsData(it)
            }
    }

    fun selectNonAggregated() {
        aggregateExternalSavingsInteractor
            .disableAggregation()
            .also { state ->
                aggregationTogglePresenter.onStateChanged(state)
            }
            .let {
                fetchSavingsDataInteractor.loadSavingsData()
            }
            .also {
                savingsDataPresenter.showSavingsData(it)
            }
    }

    /**
     * Owner selection is applied first, then aggregation is recomputed because
     * fetchAggregationState hides the toggle whenever the session account has a selected owner.
     */
    fun selectAccountOwner(selectedAccountOwnerName: String) {
        filterOnAccountOwnerInteractor
            .selectAccountOwner(selectedAccountOwnerName)
            .also { state -> accountOwnerSelectorPresenter.showOwnerSelection(state) }
        aggregateExternalSavingsInteractor.refreshAggregation().also { state ->
            aggregationTogglePresenter.onStateChanged(state)
        }
        fetchSavingsDataInteractor.loadSavingsData()
            .also { result -> savingsDataPresenter.showSavingsData(result) }
    }

    fun selectDefaultOwner() {
        filterOnAccountOwnerInteractor
            .resetAccountOwnerSelection()
            .also { state -> accountOwnerSelectorPresenter.showOwnerSelection(state) }
        aggregateExternalSavingsInteractor.refreshAggregation().also { state ->
            aggregationTogglePresenter.onStateChanged(state)
        }
        fetchSavingsDataInteractor.loadSavingsData()
            .also { result -> savingsDataPresenter.showSavingsData(result) }
    }

    /**
     * Leaves the selection unchanged and only re-shows the current owner state before refreshing.
     */
    fun selectAllOwners() {
        filterOnAccountOwnerInteractor
            .currentAccountOwnerState
            .also { state -> accountOwnerSelectorPresenter.showOwnerSelection(state) }
        aggregateExternalSavingsInteractor.refreshAggregation().also { state ->
            aggregationTogglePresenter.onStateChanged(state)
        }
        fetchSavingsDataInteractor.loadSavingsData()
            .also { result -> savingsDataPresenter.showSavingsData(result) }
        // Runs after the savings data has already been shown.
        profileDelegateInteractor.refreshSavingsData()
    }
}
