/*
 * Turns an account's operations and header data, fetched through the ROP interactor, into display
 * items and pushes them to an AccountOperationsView. sortOperations is the main entry point. It
 * fetches operations, groups or sorts them with the OperationSorter by the chosen option, and
 * hands them to one of three dispatch methods. Those methods build items with the
 * OperationDisplayMapper, or show an empty-state message when there is nothing to list. Banners
 * kept in bannersList are converted and mixed into the item list only after setBanners has run;
 * until then every path shows operations alone. Network exceptions from the interactor are caught
 * and turned into view errors.
 */
package net.norvemex.mescomptes.account.operations

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import fr.lorveto.android.common.account.displaymodel.CelebrusOperationDisplayModel
import fr.lorveto.android.common.account.operation.OperationItemsMapper
import fr.lorveto.android.common.account.operation.OperationItemsMapper.MoreOperationState
import fr.lorveto.celebrus.rop.infrastructure.BannerDisplayModel
import fr.lorveto.celebrus.slideshow.infrastructure.CelebrusBannerDisplayModel as SlideshowBanner
import fr.lorveto.comptes.repository.exception.NetworkRepositoryException
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.OperationSorter
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.features.FeatureFlag
import fr.lorveto.shared.entity.features.FeatureFlags
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.RopInformation
import fr.lorveto.shared.featureflipper.FeatureFlag as Feature
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel
import net.norvemex.mescomptes.account.displaymodel.NoOperationDisplayModel
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/**
 * Every collaborator is injected as a public val; the clock supplies the "today" that
 * sortOperations compares operation dates against.
 */
class AccountOperationsPresenter(
    val view: AccountOperationsView,
    val pastRopInteractor: RopInteractor,
    val ropPresenterHelper: OperationDisplayMapper,
    val ropSortInteractor: OperationSorter,
    val errorPresenter: ErrorProvider,
    val resources: Resources,
    val dateFormatter: DateFormatter,
    val featureFlipper: FeatureFlipper,
    val clock: Clock
) {

    companion object {
        /**
         * This limit applies to the number of date groups, not to operations: up to 10 groups
         * gives a load-more button, and more than 10 gives a loader.
         */
        private const val MAX_ITEMS = 10
    }

    /**
     * Only setBanners assigns this, and every reader checks isInitialized first. An empty list
     * still counts as initialized, so the banner-aware paths run but add nothing.
     */
    lateinit var bannersList: List<BannerDisplayModel>

    // region dispatch
    @Throws(RepositoryException::class)
    fun showOperations(operations: List<Operation>, accountId: String) {
        // An empty list shows the empty-state message instead of items; otherwise the banners are
        // appended after all operation items.
        if (operations.isEmpty()) {
            showEmptyOperations(accountId)
        } else {
            view.showOperationItems(
                ropPresenterHelper.buildOperationItems(operations, accountId) + buildBannerModels()
            )
        }
    }

    @Throws(RepositoryException::class)
    fun showOperationsByDate(
        accountId: String,
        moreOperationState: MoreOperationState,
        operationsByDate: Map<LocalDate, List<Operation>>
    ) {
        if (operationsByDate.isEmpty()) {
            showEmptyOperations(accountId)
        } else {
            // With banners set, the list is split so that banners sit after the first date group:
            // for dates D1, D2, D3 the view gets D1's items, then the banners, then D2 and D3. The
            // first group is always built with NO_MORE_OPERATION, so the passed load-more state
            // applies only to the later groups.
            if (::bannersList.isInitialized) {
                val firstDateOperations = operationsByDate.entries.first()
                val firstItems = ropPresenterHelper.buildItems(
                    mapOf(firstDateOperations.key to firstDateOperations.value), false,
                    MoreOperationState.NO_MORE_OPERATION, accountId, OperationItemsMapper.OperationStatus.NONE
                )

                // toMap keeps the remaining entries in their iteration order; with a single date
                // this map is empty.
                val otherOperations = operationsByDate.entries.drop(1).map { it.key to it.value }.toMap()
                val otherItems = ropPresenterHelper.buildItems(
                    otherOperations,
                    false, moreOperationState, accountId, OperationItemsMapper.OperationStatus.NONE
                )

                view.showOperationItems(firstItems + buildBannerModels() + otherItems)
            } else {
                // Without banners, all dates are built in one call that carries the given
                // load-more state.
                view.showOperationItems(
                    ropPresenterHelper.buildItems(
                        operationsByDate, false,
                        moreOperationState, accountId, OperationItemsMapper.OperationStatus.NONE
                    )
                )
            }
        }
    }

    @Throws(RepositoryException::class)
    fun showOperationsByType(accountId: String, operationsByType: Map<String, List<Operation>>) {
        if (operationsByType.isEmpty()) {
            showEmptyOperations(accountId)
        } else {
            // For type grouping, the mapper receives the banner models directly and decides where
            // they go.
            view.showOperationItems(
                ropPresenterHelper.buildGroupedItems(operationsByType, buildBannerModels(), accountId)
            )
        }
    }
    // endregion

    @VisibleForTesting
    internal fun buildBannerModels(): List<CelebrusOperationDisplayModel> =
        if (::bannersList.isInitialized) {
            // Copies each banner field one to one into a slideshow banner wrapped as an operation
            // item; before setBanners this returns an empty list.
            bannersList.map { bannerModel ->
                CelebrusOperationDisplayModel(
                    SlideshowBanner(
                        message = bannerModel.message,
                        isCloseable = bannerModel.isCloseable,
                        pill = bannerModel.pill,
                        pillBackgroundColor = bannerModel.pillBackgroundColor,
                        backgroundImage = bannerModel.backgroundImage,
                        buttonLabel = bannerModel.buttonLabel,
                        buttonUrl = bannerModel.buttonUrl,
                        header = bannerModel.header,
                        description = bannerModel.description,
                        legalNotice = bannerModel.legalNotice,
                        emplacement = bannerModel.emplacement,
                        trackingContent = bannerModel.trackingContent
                    )
                )
            }
        } else listOf()

    @VisibleForTesting
    internal fun buildAccountHeader(ropInformation: RopInformation): AccountHeaderDisplayModel {
        val balanceDate: String =
            resources.getString(
                R.string.account_balance_date,
                dateFormatter.formatSmallDate(ropInformation.valuationDate)
            )
        // The plural form is chosen by count and also formatted with it: a debit duration of 3
        // picks the matching plural and fills its placeholder with 3. The value is null when there
        // is no debit duration.
        val debtorDuration = if (ropInformation.hasDebitDuration) {
            val count = ropInformation.debitDuration
            resources.getQuantityString(R.plurals.common_account_header_debtor_duration, count, count)
        } else null

        return AccountHeaderDisplayModel(
            ropInformation.balance,
            ropInformation.isBalanceNegative,
            balanceDate,
            debtorDuration,
            ropInformation.futureMovement.amount,
            ropInformation.isFutureMovementNegative,
            ropInformation.estimatedBalance,
            ropInformation.isEstimatedBalanceNegative
        )
    }

    @VisibleForTesting
    internal fun computeMoreOperationsState(
        accountId: String,
        operationsByDate: Map<LocalDate, List<Operation>>
    ) = when {
        // The checks run in order: instant-position mode, or a refresh check that returns false or
        // fails, stops paging before the group count is looked at. Otherwise 10 date groups give a
        // button and 11 give a loader.
        pastRopInteractor.instantPositionActive -> MoreOperationState.NO_MORE_OPERATION
        !canLoadOperations(accountId) -> MoreOperationState.NO_MORE_OPERATION
        operationsByDate.size <= MAX_ITEMS -> MoreOperationState.MORE_OPERATION_WITH_BUTTON
        else -> MoreOperationState.MORE_OPERATION_WITH_LOADER
    }

    // region public to access
    fun loadAccountHeader(accountId: String, isInstantPositionMode: Boolean) {
        try {
            // The mode is set on the interactor before the header information is requested from
            // it.
            pastRopInteractor.setInstantPositionMode(isInstantPositionMode)
            val ropInformation = pastRopInteractor.getRopInformation(accountId)
            view.showAccountHeader(buildAccountHeader(ropInformation))
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    fun showInitialRopUnavailable() {
        // With the ROP_DEGRADE flag on, an authentication error replaces the loading state.
        if (FeatureFlags.isEnabled(FeatureFlag.ROP_DEGRADE)) {
            view.showError(errorPresenter.authenticationError())
        } else {
            view.showRopLoadingState()
        }
    }

    fun showNextRopUnavailable() {
        // Same flag check as above, but the fallback calls showRopFeature instead.
        if (FeatureFlags.isEnabled(FeatureFlag.ROP_DEGRADE)) {
            view.showError(errorPresenter.authenticationError())
        } else {
            view.showRopFeature()
        }
    }

    fun loadOperations(accountId: String, isRopAvailable: Boolean) {
        try {
            // Extends the interactor's period for the account first, then redisplays in descending
            // date order, the only option that can offer further loading.
            pastRopInteractor.extendPeriod(accountId)
            sortOperations(accountId, OperationSortOption.BY_DESCENDING_DATE, isRopAvailable)
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    fun sortOperations(accountId: String, optionSelected: OperationSortOption, isRopAvailable: Boolean) {
        try {
            // When ROP is unavailable nothing is fetched, and the unauthorized-operations item is
            // shown.
            if (!isRopAvailable) {
                showEmptyState()
                return
            }

            val operations = pastRopInteractor.getOperations(accountId)
            // True if any operation is dated at least three days after today by the injected
            // clock; for example, today the 10th and an operation on the 13th.
            val notAllOperationsDisplayed = operations.any { it -> LocalDate.now(clock) <= it.date.minusDays(3) }

            when (optionSelected) {
                OperationSortOption.BY_DESCENDING_DATE -> {
                    val operationsByDate = ropSortInteractor.groupByDateDescending(operations)
                    // detect if the load more button must be present
                    showOperationsByDate(
                        accountId,
                        computeMoreOperationsState(accountId, operationsByDate),
                        operationsByDate
                    )
                }
                OperationSortOption.BY_ASCENDING_DATE ->
                    // show all operations without the load more button
                    showOperationsByDate(
                        accountId,
                        MoreOperationState.NO_MORE_OPERATION,
                        ropSortInteractor.groupByDate(operations)
                    )
                OperationSortOption.BY_ASCENDING_TYPE ->
                    showOperationsByType(accountId, ropSortInteractor.groupByName(operations))
                OperationSortOption.BY_DESCENDING_TYPE ->
                    showOperationsByType(accountId, ropSortInteractor.groupByNameDescending(operations))
                OperationSortOption.BY_ASCENDING_AMOUNT ->
                    showOperations(operations = ropSortInteractor.sortByAmount(operations), accountId = accountId)
                OperationSortOption.BY_DESCENDING_AMOUNT ->
                    showOperations(
                        operations = ropSortInteractor.sortByAmountDescending(operations),
                        accountId = accountId
                    )
            }

            // This runs after whichever display branch was taken, and only while setBanners has
            // never been called.
            if (!::bannersList.isInitialized && notAllOperationsDisplayed) {
                view.showNoMoreOperations()
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    fun loadOverdraftFacilities(accountId: String) {
        try {
            // Nothing is requested when the feature is off, and a NetworkRepositoryException is
            // swallowed, leaving the view unchanged.
            if (featureFlipper.isEnabled(Feature.OVERDRAFT_FACILITIES)) {
                val authenticationBalance = pastRopInteractor.getAuthenticationBalance(accountId)
                view.showOverdraftFacilities(authenticationBalance.overdraftFacility)
            }
        } catch (ignored: NetworkRepositoryException) {
        }
    }
    // endregion

    @VisibleForTesting
    internal fun canLoadOperations(accountId: String) = try {
        // A BnpNetworkException is treated as no refresh needed, so callers get false rather than
        // an error.
        pastRopInteractor.isRefreshNeeded(accountId)
    } catch (exception: BnpNetworkException) {
        false
    }

    //region state methods
    @VisibleForTesting
    internal fun showEmptyState() {
        view.showOperationsState(ropPresenterHelper.createUnauthorizedOperationsItem())
    }

    @VisibleForTesting
    @Throws(RepositoryException::class)
    internal fun showEmptyOperations(accountId: String) {
        // Liquidity accounts get a message naming the current period's day count, while other
        // accounts get the generic unavailable text. The model's flag comes from
        // canLoadOperations.
        val body = if (pastRopInteractor.isLiquidityAccount(accountId)) {
            resources.getString(R.string.account_no_operations, pastRopInteractor.getCurrentPeriodDays().toString())
        } else resources.getString(R.string.account_unavailable_operations)
        view.showOperationsState(NoOperationDisplayModel(body, canLoadOperations(accountId)))
    }

    fun setBanners(banners: List<BannerDisplayModel>) {
        // The list is stored before the view is told, so later dispatch calls include these
        // banners; calling this again replaces the list.
        this.bannersList = banners
        view.showBanners()
    }
    //endregion
}
