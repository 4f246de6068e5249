/*
 * Shows one account's operations: a balance header, an overdraft row, a paged and sortable list
 * with banners, and a toolbar menu built from quick actions. Every user action goes to an injected
 * presenter on a background coroutine. The presenter answers through the view methods here, which
 * switch to the main thread before touching views. onCreate must run first, because it reads the
 * arguments and injects the fields. onViewCreated must run before any show callback, because it
 * creates the adapter. The sort option, the no-operations flag and the paging markers are shared
 * between the menu, the dialog, the scroll listener and the callbacks.
 */
package net.norvemex.mescomptes.account.operations

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.operation.OperationEntry
import fr.lorveto.android.common.account.operation.OperationDiffCallback
import fr.lorveto.batch.BatchScreen
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.rop.infrastructure.BannerActionHandler
import fr.lorveto.celebrus.rop.infrastructure.BannerDisplayModel
import fr.lorveto.celebrus.rop.infrastructure.BannerView
import fr.lorveto.celebrus.slideshow.infrastructure.CelebrusBannerDisplayModel
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.kyc.KycRepositoryFactory
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler
import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireBundleString
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.math.BigDecimal
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountActivity
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.PositionSelectionListener
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel
import net.norvemex.mescomptes.account.displaymodel.AccountMenuItem
import net.norvemex.mescomptes.account.displaymodel.NoOperationDisplayModel
import net.norvemex.mescomptes.account.operations.check.OperationsCheckingActivity
import net.norvemex.mescomptes.account.operations.detail.OperationDetailActivity
import net.norvemex.mescomptes.account.operations.multipleCategorization.MultipleCategoriesActivity
import net.norvemex.mescomptes.account.operations.search.SearchCategoryOperationsActivity
import net.norvemex.mescomptes.account.overdraft.OverdraftMoreInfoActivity
import net.norvemex.mescomptes.databinding.FragmentOperationsBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory
import net.norvemex.mescomptes.kyc.gsk.KycAwarenessAndCoercionActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Implements the view contracts handed to the component in onCreate, so the presenter, the banner
 * holder and the solicitation holder drive this screen's UI through these interfaces.
 */
class OperationsFragment :
    PasswordVerifyingActivity(),
    AccountOperationsView,
    AccountActivity.OperationsListener,
    BannerView,
    CoercionScreenNavigator {

    companion object {
        private const val ARG_ACCOUNT_ID: String = "arg_account_id"
        private const val ARG_IS_AGREG: String = "arg_is_aggreg"
        private const val ARG_HAS_OPERATIONS: String = "arg_has_operations"
        /**
         * SIS_ORDER stores optionSelected.value, so the chosen sort survives recreation; onCreate
         * reads it back.
         */
        private const val SIS_ORDER: String = "sis_order"

        @JvmStatic
        fun newInstance(accountId: String, isAggreg: Boolean, hasOperations: Boolean): OperationsFragment {
            return OperationsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACCOUNT_ID, accountId)
                    putBoolean(ARG_IS_AGREG, isAggreg)
                    putBoolean(ARG_HAS_OPERATIONS, hasOperations)
                }
            }
        }
    }

    /**
     * The binding is assigned in onCreateView, so it can only be used while the view exists.
     */
    private var binding: FragmentOperationsBinding by viewBinding()

    @Inject
    lateinit var presenter: AccountOperationsPresenter

    @Inject
    lateinit var celebrusRopController: BannerActionHandler

    @Inject
    lateinit var globalKycController: DefaultScreenOriginHandler

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    /**
     * Set from the arguments in onCreate, before injection, and passed to every presenter load and
     * to the screens opened from here.
     */
    internal lateinit var accountId: String

    private lateinit var adapter: OperationsAdapter
    /**
     * The current sort order. Radio taps in the sort dialog change it immediately, Cancel restores
     * the previous value, and onSaveInstanceState persists it.
     */
    private lateinit var optionSelected: OperationSortOption

    private lateinit var kycLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null until onOperationsLoaded runs; while it is null, onCreateOptionsMenu adds
     * nothing.
     */
    private var quickActions: List<OperationEntry>? = null
    /**
     * Set when scrolling reaches the loader row and cleared in onResume. showOperationItems reads
     * it to decide whether an unchanged list should trigger another page request.
     */
    private var isLoadingMore = false
    /**
     * Holds the adapter position of the loader row that last started a page load.
     * onScrollStateChanged fires on each scroll state change, so this stops repeated requests for
     * the same row. For example, a loader at 20 loads once; a later loader at 40 loads again.
     */
    private var lastLoadMorePosition = 0
    /**
     * Only ever set to true, in showOperationsState; onCreateOptionsMenu then drops the check and
     * categorize actions.
     */
    private var noOperations = false
    private var aggregated = false
    /**
     * Passed unchanged to every loadOperations and sortOperations call.
     */
    internal var hasOperations = false
    /**
     * Created for this fragment's lifecycle. runOnBackground is used for presenter calls and
     * runOnMain for view updates.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * The same origin is given both to handleOrigin and to the KYC screen intent in navigate.
     */
    private val kycSource: OriginScreen = OriginScreen.ROP

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before injection. Injection happens before super.onCreate, so the
        // injected fields are already set when the superclass's onCreate runs.
        accountId = requireArguments().requireBundleString(ARG_ACCOUNT_ID)
        aggregated = requireArguments().getBoolean(ARG_IS_AGREG)
        hasOperations = requireArguments().getBoolean(ARG_HAS_OPERATIONS)
        // The operations component receives holders that wrap this instance, which is how the
        // presenter and controllers reach the view methods below.
        AppComponentHolder.component.scopeManager
            .get(AccountComponent2::class.java)
            .createOperationsComponent(
                OperationsPresenter(this),
                CelebrusRopViewHolder(this),
                GlobalSolicitationViewHolder(this),
                InteractorFactory(),
                KycRepositoryFactory()
            )
            .inject(this)

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // With saved state, the stored int goes through fromValue; for example, 2 becomes
        // fromValue(2). Without saved state the order falls back to BY_DESCENDING_DATE.
        optionSelected = savedInstanceState?.getInt(SIS_ORDER, 0)?.let { OperationSortOption.fromValue(it) }
            ?: OperationSortOption.BY_DESCENDING_DATE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without attaching to the container and stored before its root is
        // returned.
        return FragmentOperationsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()

        // If the launched KYC screen returns result code 1, the hosting activity is finished;
        // other codes are ignored.
        kycLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                requireActivity().finish()
            }
        }

        // kycLauncher is registered before this background call, so it is ready if navigate is
        // invoked.
        coroutineSwitcher.runOnBackground {
            globalKycController.handleOrigin(kycSource)
        }
    }

    /**
     * Stores the actions and invalidates the menu, so onCreateOptionsMenu rebuilds it with them.
     */
    override fun onOperationsLoaded(quickActionTypeFacades: List<OperationEntry>) {
        quickActions = quickActionTypeFacades
        requireActivity().invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val quickActions = quickActions ?: return

        // The menu is cleared first, so repeated invalidations rebuild it instead of adding
        // duplicate items.
        menu.clear()

        // add search item directly in toolbar if available
        val searchAction = quickActions.firstOrNull { it.id() == AccountMenuItem.SEARCH.id() }
        if (searchAction != null) {
            val item = menu.add(
                Menu.NONE,
                searchAction.id(),
                Menu.NONE,
                searchAction.position
            )
            // The search icon is tinted with -1, while the overflow entries use loadThemedDrawable
            // instead.
            item?.icon = DrawableTints.tintDrawableResource(context, searchAction.flag, -1)
            item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // add overflow icon that will stay at the end of the toolbar
        val overflowItem = menu.addSubMenu(R.string.accessibility_rop_menu_more_otpions)
        overflowItem.setIcon(R.drawable.ic_more_vertical_24px)
        overflowItem.item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // other actions are added in the overflow menu
        // but do not show search action here if we have already displayed it directly in the toolbar previously
        quickActions
            .filter { it.id() != AccountMenuItem.SEARCH.id() }
            // show checking or categorizing only if the account has operations
            .filter {
                val isCheckingOrCategorize =
                    it.id() == AccountMenuItem.CATEGORIZE_OPERATION.id() ||
                        it.id() == AccountMenuItem.CHECK_OPERATION.id()

                // An action is dropped only when it is check or categorize and the account has no
                // operations. For example, CHECK with noOperations true is removed, and CHECK with
                // noOperations false is kept.
                !(isCheckingOrCategorize && noOperations)
            }
            .forEach { quickAction ->
                val item = overflowItem.add(
                    Menu.NONE,
                    quickAction.id(),
                    Menu.NONE,
                    quickAction.position
                )
                item?.icon = DrawableTints.loadThemedDrawable(context, quickAction.flag)
            }

        // Logout is always appended as the last overflow entry, after the quick actions.
        overflowItem.add(Menu.NONE, R.id.action_logout, Menu.NONE, R.string.logout_title)?.also {
            it.icon = DrawableTints.loadThemedDrawable(context, R.drawable.ic_menu_logout)
        }
    }

    /**
     * Ids are checked in a fixed order: ORDER, SEARCH, CHECK, CATEGORIZE and MODIFY_ACCOUNT_NAME
     * each have their own handling. Any other quick action id calls refresh() on the matching
     * entry. Everything else, logout included, goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.title == null) { // to double check why it's title
            // This only records tracking; dispatch continues below.
            trackQuickAccess("Releve operations/quick access")
        }
        if (item.itemId == AccountMenuItem.ORDER.id()) {
            openSortDialog()
            return true
        }

        if (item.itemId == AccountMenuItem.SEARCH.id()) {
            startActivity(SearchCategoryOperationsActivity.createIntent(context, accountId, aggregated))
            return true
        }

        if (item.itemId == AccountMenuItem.CHECK_OPERATION.id()) {
            // The presenter call runs in the background. Any resulting screen comes back through a
            // view callback such as showRopFeature, which switches to main.
            coroutineSwitcher.runOnBackground {
                presenter.showNextRopUnavailable()
            }
            return true
        }

        if (item.itemId == AccountMenuItem.CATEGORIZE_OPERATION.id()) {
            coroutineSwitcher.runOnBackground {
                presenter.showInitialRopUnavailable()
            }
            return true
        }

        if (item.itemId == AccountMenuItem.MODIFY_ACCOUNT_NAME.id()) {
            (activity as AccountActivity).onEditAccountName()
            return true
        }

        quickActions?.forEach {
            // forEach is inline, so this return leaves onOptionsItemSelected at the first entry
            // whose id matches.
            if (it.id() == item.itemId) {
                it.refresh()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Banners are hidden while paused; showNoMoreOperations asks the controller to show them
        // again.
        celebrusRopController.hideBanners()
    }

    override fun onResume() {
        super.onResume()
        // Child 0 is shown while reloading. showOperationItems and showOperationsState switch to
        // child 1 when data arrives.
        binding.rootFlipper.displayedChild = 0
        isLoadingMore = false
        // The header and overdraft load in this task; loadOperationsOrderBy starts its own
        // background task.
        coroutineSwitcher.runOnBackground {
            presenter.loadAccountHeader(accountId, aggregated)
            presenter.loadOverdraftFacilities(accountId)
            loadOperationsOrderBy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SIS_ORDER, optionSelected.value)
        super.onSaveInstanceState(outState)
    }

    private fun openSortDialog() {
        trackScreen("Tri", "Releve operations/releve/trier operations")
        // Captured so that Cancel can undo radio taps, which write optionSelected as soon as they
        // happen.
        val previousOrder = optionSelected

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.order_title)
            .setSingleChoiceItems(R.array.order_options, optionSelected.value) { _, which ->
                optionSelected = OperationSortOption.fromValue(which)
            }
            .setPositiveButton(R.string.common_ok) { _, _ ->
                analytics.addParam("Tri", "1").addParam("Tri.critere", getOrderLabel())
                loadOperationsOrderBy()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                optionSelected = previousOrder
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    private fun loadOperationsOrderBy() {
        coroutineSwitcher.runOnBackground {
            // The presenter call carries the current account, sort option and has-operations flag.
            presenter.sortOperations(
                accountId,
                optionSelected,
                hasOperations
            )
        }
    }

    private fun initializeView() {
        // An anonymous subclass with no overrides; it behaves like a plain vertical
        // LinearLayoutManager.
        val layoutManager = object : LinearLayoutManager(context) {}
        binding.operationsRecyclerView.layoutManager = layoutManager

        adapter = OperationsAdapter(
            operationListener = object : OperationsAdapter.OperationListener {
                override fun onOperationSelected(operationDisplayModel: OperationDisplayModel) {
                    // When the model flags the papernest block, an analytics param and an event
                    // are recorded before the detail screen opens.
                    if (operationDisplayModel.operationDisplayModel.shouldDisplayPapernestBlock) {
                        analytics.addParam("Categorie.papernest", getString(operationDisplayModel.operationDisplayModel.category.year))
                        trackEvent(" ROP - optimisation papernest")
                    }
                    // The detail screen gets both the operation id and the account id taken from
                    // the inner display model.
                    val intent = OperationDetailActivity.newIntent(
                        requireContext(),
                        operationDisplayModel.operationDisplayModel.id,
                        operationDisplayModel.operationDisplayModel.accountId
                    )
                    requireContext().startActivity(intent)
                }
            },
            loadMoreButtonListener = object : OperationsAdapter.LoadMoreListener {
                override fun onLoadMoreClicked() {
                    // Switches back to child 0 before requesting the next page; showOperationItems
                    // switches it to 1 again.
                    binding.rootFlipper.displayedChild = 0
                    coroutineSwitcher.runOnBackground {
                        presenter.loadOperations(accountId, hasOperations)
                    }
                }
            },
            multiSelect = false,
            celebrusWidgetListener = object : SlideshowListener {
                override fun onSlideshowAction(deepLink: String, displayModel: CelebrusBannerDisplayModel, clickedView: View) {
                    // A button-click report is sent only when the banner has a message. The
                    // deep-link navigation and the location and event tracking below happen in
                    // every case.
                    displayModel.message?.let {
                        coroutineSwitcher.runOnBackground {
                            ButtonClickedCoroutine(this@OperationsFragment, clickedView, it).invoke()
                        }
                    }
                    // The deep link is routed through RouterActivity, started from the clicked
                    // view's context.
                    clickedView.context.startActivity(
                        RouterActivity.newIntentWithUrl(clickedView.context, deepLink)
                    )
                    displayModel.message?.let {
                        analytics.addParam("Banniere.id", it)
                    }
                    analytics.addParam("Banniere.emplacement", "ROP")
                    trackEvent("Banniere ROP")
                }

                // A close report is sent only when the banner has a message; otherwise the click
                // does nothing here.
                override fun onSlideshowClick(displayModel: CelebrusBannerDisplayModel, clickedView: View) {
                    displayModel.message?.let {
                        coroutineSwitcher.runOnBackground {
                            CloseClickedCoroutine(this@OperationsFragment, clickedView, it).invoke()
                        }
                    }
                }
            },
            celebrusBannerShownListener = object : ContentActionListener {
                override fun onContentAction(trackingContent: WrappedContentAction) {
                    // Content actions reported by shown banners are forwarded to the banner
                    // controller's closeBanner.
                    celebrusRopController.closeBanner(trackingContent)
                }
            },
        )

        val recyclerView = binding.operationsRecyclerView
        recyclerView.adapter = adapter

        // This is the load-more button of the empty state; showOperationsState sets its visibility
        // from canLoadMore.
        binding.operationLoadMoreButton.setOnClickListener {
            binding.rootFlipper.displayedChild = 0
            coroutineSwitcher.runOnBackground {
                presenter.loadOperations(accountId, hasOperations)
            }
        }
        binding.accountHeader.root.setOnClickListener {
            // A tap on the header selects position 1 when the host implements
            // PositionSelectionListener; otherwise the tap does nothing.
            if (activity is PositionSelectionListener) {
                (activity as PositionSelectionListener).onPositionSelected(1)
            }
        }
        binding.overdraftLayout.root.setOnClickListener {
            startActivity(OverdraftMoreInfoActivity.createIntent(requireContext()))
        }

        binding.operationsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // This compares the adapter's view type with a layout id, so a match means the
                // first visible row is the loader row at the end of the loaded page.
                if (adapter.getItemViewType(firstVisibleItemPosition) == R.layout.cellview_operations_load_more_loader) {
                    if (firstVisibleItemPosition != lastLoadMorePosition) {
                        lastLoadMorePosition = firstVisibleItemPosition
                        coroutineSwitcher.runOnBackground {
                            presenter.loadOperations(accountId, hasOperations)
                        }
                        // The flag is set after the request is queued; showOperationItems reads it
                        // when the presenter answers.
                        isLoadingMore = true
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun showAccountHeader(headerDisplayModel: AccountHeaderDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.accountHeader.run {
                accountHeaderBalanceDateTextview.text = headerDisplayModel.balanceDate
                accountHeaderBalanceTextview.setAmount(headerDisplayModel.balance)
                // The current balance is red when in debit and uses bigAmountWidget otherwise. The
                // future values use getAmountColor, whose non-debit colour is different.
                accountHeaderBalanceTextview.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (headerDisplayModel.balanceIsDebtor) R.color.colorNegativeAmount else R.color.bigAmountWidget
                    )
                )
                accountHeaderFutureMovementTextview.setAmount(headerDisplayModel.futureMovement)
                accountHeaderFutureMovementTextview.setTextColor(getAmountColor(headerDisplayModel.futureMovementIsDebtor))
                accountHeaderForecastBalanceTextview.setAmount(headerDisplayModel.futureBalance)
                accountHeaderForecastBalanceTextview.setTextColor(getAmountColor(headerDisplayModel.futureBalanceIsDebtor))

                // The debtor duration row is shown only when a duration is present and hidden
                // otherwise.
                if (headerDisplayModel.debtorDuration != null) {
                    accountHeaderDebtorDurationTextview.visibility = View.VISIBLE
                    accountHeaderDebtorDurationTextview.text = headerDisplayModel.debtorDuration
                } else {
                    accountHeaderDebtorDurationTextview.visibility = View.GONE
                }
            }
        }
    }

    override fun showOperationItems(displayModels: List<OnlineReviewMarker>) {
        coroutineSwitcher.runOnMain {
            batchWrapper.trackScreen(BatchScreen.ROP)

            // While paging, an unchanged list means nothing new was appended, so another page is
            // requested and the flipper is left as it is. For example, a scroll load that returns
            // the same models triggers loadOperations again.
            if (adapter.displayModels == displayModels && isLoadingMore) {
                coroutineSwitcher.runOnBackground {
                    presenter.loadOperations(accountId, hasOperations)
                }
            } else {
                // When the adapter already has rows, DiffUtil computes granular updates on the
                // main thread; the first load instead sets the models and refreshes everything.
                if (adapter.itemCount > 0) {
                    val diff = DiffUtil.calculateDiff(
                        OperationDiffCallback(adapter.displayModels, displayModels)
                    )
                    adapter.setDisplayModelsWithDiff(displayModels, diff)
                } else {
                    adapter.setDisplayModels(displayModels)
                    adapter.notifyDataSetChanged()
                }
                // Child 1 of the root shows content, and child 0 of the content flipper is the
                // list rather than the empty layout.
                binding.rootFlipper.displayedChild = 1
                binding.operationsContentViewFlipper.displayedChild = 0
            }
        }
    }

    /**
     * Values 0 to 5 index the order_options array, so value 3 gives the fourth label; any value of
     * 6 or above gives an empty label.
     */
    private fun getOrderLabel() =
        if (optionSelected.value < 6) {
            resources.getStringArray(R.array.order_options)[optionSelected.value]
        } else {
            ""
        }

    override fun showRopFeature() {
        coroutineSwitcher.runOnMain {
            // Opens the operations-checking screen with this account and aggregation flag.
            startActivity(OperationsCheckingActivity.newIntent(context, accountId, aggregated))
        }
    }

    override fun navigate(displayModel: GlobalSolicitationDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The screen is launched through kycLauncher, so its result reaches the callback
            // registered in onViewCreated.
            kycLauncher.launch(
                KycAwarenessAndCoercionActivity.createIntent(
                    requireContext(),
                    displayModel.prioritySolicitation,
                    displayModel.coercitionStatus,
                    kycSource
                )
            )
        }
    }

    override fun showRopLoadingState() {
        coroutineSwitcher.runOnMain {
            // Opens MultipleCategoriesActivity for this account.
            startActivity(MultipleCategoriesActivity.newIntent(context, accountId))
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        trackScreen("Releve operations", "Releve operations/releve")
    }

    override fun renderBanners(banners: List<BannerDisplayModel>) {
        // Banner models from the controller are handed back to the presenter on a background task.
        coroutineSwitcher.runOnBackground {
            presenter.setBanners(banners)
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The error dialog is shown through the superclass on the main thread.
            super.showErrorDialog(errorDisplayModel)
        }
    }

    override fun showNoMoreOperations() {
        coroutineSwitcher.runOnBackground {
            // The controller's showBanners runs on a background task, undoing the hideBanners call
            // in onPause.
            celebrusRopController.showBanners()
        }
    }

    override fun dismissScreen() {
        coroutineSwitcher.runOnMain { }
    }

    override fun showBanners() {
        coroutineSwitcher.runOnMain {
            // Reloads the operations in the current sort order; loadOperationsOrderBy moves the
            // presenter call back to a background task.
            loadOperationsOrderBy()
        }
    }

    override fun showOverdraftFacilities(overdraftFacility: BigDecimal) {
        coroutineSwitcher.runOnMain {
            binding.overdraftLayout.root.visibility = View.VISIBLE
            binding.overdraftLayout.accountOverdraftValue.setAmount(overdraftFacility)
        }
    }

    override fun showOperationsState(noOperationDisplayModel: NoOperationDisplayModel) {
        coroutineSwitcher.runOnMain {
            // Setting the flag and invalidating the menu removes the check and categorize actions
            // on the next menu build.
            noOperations = true
            requireActivity().invalidateOptionsMenu()
            binding.operationsEmptyLayout.setText(noOperationDisplayModel.text)
            binding.operationLoadMoreButton.visibility = if (noOperationDisplayModel.canLoadMore) View.VISIBLE else View.GONE
            binding.rootFlipper.displayedChild = 1
            // Child 1 of the content flipper is the empty layout, shown in place of the list.
            binding.operationsContentViewFlipper.displayedChild = 1
        }
    }

    override fun dismissDialog(dialog: DialogInterface) {
        coroutineSwitcher.runOnMain {
            // After the dialog is dismissed, the hosting activity is finished as well.
            super.dismissDialog(dialog)
            requireActivity().finish()
        }
    }

    /**
     * Debit amounts get colorNegativeAmount; other amounts get the grey
     * forgotten_password_grey_text colour.
     */
    private fun getAmountColor(isDebtor: Boolean): Int {
        return if (isDebtor) {
            ContextCompat.getColor(requireContext(), R.color.colorNegativeAmount)
        } else {
            ContextCompat.getColor(requireContext(), R.color.forgotten_password_grey_text)
        }
    }
}
