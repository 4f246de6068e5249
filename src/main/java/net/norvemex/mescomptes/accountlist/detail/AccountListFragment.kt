/*
 * Shows one category tab of the user's account list and routes taps, menu choices and banner
 * events to an injected controller. The fragment's arguments supply the tab, an analytics tag, an
 * account count and whether to scroll to the securities family. Injection happens in onCreate
 * before the superclass's onCreate. User actions and load requests always reach the controller on
 * a background coroutine, and each view callback that touches views or dialogs first switches to
 * the main thread through the same lifecycle-bound switcher. The flipper shows child 1 while
 * loading, child 0 for the list and child 2 for the error view. Menu state lives in fields and is
 * applied only when invalidateOptionsMenu rebuilds the options menu.
 */
package net.norvemex.mescomptes.accountlist.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.lorveto.aggregation.infrastructure.android.cgu.update.CguUpdateModule
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateController
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateView
import fr.lorveto.aggregation.infrastructure.android.dsp2budgetinsight.BudgetInsightSpecificBankDisplayModel
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.account.displaymodel.AccountDisplayModel
import fr.lorveto.batch.BatchScreen
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.celebrus.udc.infrastructure.BannerActions
import fr.lorveto.celebrus.udc.infrastructure.BannerDisplayModel
import fr.lorveto.celebrus.udc.infrastructure.BannerView
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountActivity
import net.norvemex.mescomptes.accountlist.displaymodel.AccountItemListener
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListCellModel
import net.norvemex.mescomptes.accountlist.displaymodel.FamilyDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CelebrusDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.EmptyStateType
import net.norvemex.mescomptes.accountlist.displaymodel.HeaderDisplayModel
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.aggregation.cgu.AggregationCguActivity
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionActivity
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectModeConnectionActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioActivity
import net.norvemex.mescomptes.databinding.AccountListBinding2
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.hubsavings.lifeinsurance.HubSavingsLifeInsuranceDetailV2Activity
import net.norvemex.mescomptes.lifeinsurance.LifeInsuranceActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.aggregation.accountlist.AggregationProfileBankActivity

/**
 * Acts as the view for several interfaces at once, and is passed three times to AccountListModule
 * in onCreate. It also serves as the swipe-refresh listener and as the aggregation switch's change
 * listener.
 */
class AccountListFragment : PasswordVerifyingActivity(), AccountListDetailView,
    AggregationAccountListDetailView, CguUpdateView, SwipeRefreshLayout.OnRefreshListener,
    CompoundButton.OnCheckedChangeListener, BannerView {

    /**
     * Every call to this facade in this class runs inside runOnBackground. Its results come back
     * through the view methods below.
     */
    @Inject
    lateinit var controller: AccountListInteractorFacade

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    /**
     * dismiss and hideBanner run on a background coroutine. showBanner is called through
     * bannerClickListener on whatever thread delivers the banner click.
     */
    @Inject
    lateinit var celebrusUdcController: BannerActions

    /**
     * Asked by load to check for a terms update, but only until displayCguUpdate has shown the
     * prompt once.
     */
    @Inject
    lateinit var aggregationCguUpdateController: CguUpdateController

    /**
     * Created in onViewCreated from the error layout. showErrorMessage is its only user here.
     */
    lateinit var errorViewController: ErrorViewController

    /**
     * Assigned only in showOwnerFilters. The filter menu item that shows it stays hidden until
     * that same method sets filterVisible, so the dialog exists before it can be opened.
     */
    lateinit var alertDialog: AlertDialog
    lateinit var adapter: AccountListAdapter
    /**
     * Analytics screen name. When it is absent, trackScreen sends an empty string, while the
     * filter tracking concatenates it and would send "null/choix des comptes a afficher".
     */
    private var tag: String? = null
    /**
     * Sent as the "Compte.nb" parameter. A missing argument becomes the text "null" through
     * toString.
     */
    private var count: String? = null
    /**
     * Read with !! by account selection, loading, the menu filters, refresh and banner display, so
     * those paths need a tab in the arguments.
     */
    internal var tab: AccountCategory? = null
    /**
     * When true, every list display scrolls to the "Titres" family, not just the first.
     */
    private var scrollToSecurityFamily: Boolean = false
    private var filterVisible: Boolean = false
    /**
     * Becomes true once the terms prompt is shown, so later calls to load stop calling
     * checkCguUpdate.
     */
    private var cguUpdateShown = false
    /**
     * Null until displayBanners sets it. Until then, a banner item click does not reach
     * showBanner.
     */
    private var bannerClickListener: ((String) -> Unit)? = null
    /**
     * Starts true, so each showAccountItems calls loadCelebrusBanners until displayBanners clears
     * it.
     */
    private var shouldLoadCelebrusBanners = true
    private var addBankVisible = true
    /**
     * Replaced by showAccountList. onCreateOptionsMenu turns each entry into an overflow menu
     * item.
     */
    private var menuItems = arrayListOf<AccountDisplayModel>()
    internal var binding: AccountListBinding2 by viewBinding()
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    companion object {
        // The bundle keys here must match the ones read back in onCreate. The tab travels as a
        // Serializable.
        @JvmStatic
        fun newInstance(tag: String?, count: String?, tab: AccountCategory?, scrollToSecurityFamily: Boolean) : AccountListFragment {
            val args = Bundle()
            args.putString("TAG", tag)
            args.putString("ARG_COUNT", count)
            args.putSerializable("TYPE", tab)
            args.putBoolean("ARG_SCROLL", scrollToSecurityFamily)
            val fragment = AccountListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Injection runs before super.onCreate, so the injected fields are set before the superclass
     * code runs. This instance is passed to AccountListModule three times, as each of the view
     * roles it needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        AppComponentHolder.component.scopeManager.get(AggregationComponent::class.java)
            .accountListDetailComponent(AccountListModule(this, this, this), CguUpdateModule(this))
            .inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            tag = it.getString("TAG")
            count = it.getString("ARG_COUNT")
            // get returns null for a missing key, so the cast to the nullable type leaves tab null
            // instead of failing.
            tab = it.get("TYPE") as AccountCategory?
            scrollToSecurityFamily = it.getBoolean("ARG_SCROLL", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
        binding = AccountListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.UDC)
    }

    override fun onStop() {
        super.onStop()
        // The banner is dismissed each time the screen stops, on a background coroutine.
        coroutineSwitcher.runOnBackground { celebrusUdcController.dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the @OnClick handler onAggregationMessageCloseClick to the inflated view.
        ButterKnife.bind(this, view)
        errorViewController = ErrorViewController.create(binding.accountListError)

        val layoutManager = LinearLayoutManager(context)
        binding.includeAccountListList.accountListRecyclerView.layoutManager = layoutManager
        // The adapter callbacks, in order: select an account for the current tab with the row's
        // value and id, add an account, handle banner clicks, report banner content actions, and
        // open an empty-state offer.
        adapter = AccountListAdapter(
            { value, id -> coroutineSwitcher.runOnBackground { controller.selectAccount(value, tab!!, id) } },
            { addAccount() },
            createBannerClickHandler(),
            createBannerTracker(),
            {
                // Tracking happens before the deep link opens. The link string is parsed as a URI
                // and opened with a generic VIEW intent.
                trackEmptyState(it.emptyStateType)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.emptyStateDeepLink)))
            })

        binding.includeAccountListList.accountListRecyclerView.adapter = adapter
        // Swipe-to-refresh stays off until setupSwipeRefresh runs, which happens from
        // displayAggregationSwitch or showAccountItems.
        binding.includeAccountListList.swipeContainer.isEnabled = false

        coroutineSwitcher.runOnBackground {
            // The switch counts as on only when its row is visible. For example, a checked switch
            // in a GONE row gives false to setAccountListLoading.
            val checked = binding.includeAccountListList.aggregationSwitch.isChecked &&
                binding.includeAccountListList.aggregationSwitchLinearLayout.visibility == View.VISIBLE
            controller.setAccountListLoading(checked, tab)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is cleared on every rebuild because inflate and addSubMenu add items. Without
        // the clear, each invalidateOptionsMenu would duplicate them.
        menu.clear()
        // The list is captured once here, so the loop uses the list current at the start of this
        // rebuild.
        val items = menuItems
        menuInflater.inflate(R.menu.menu_account_list, menu)
        // If the inflated menu has no add-account item, the safe call skips it.
        menu.findItem(R.id.menu_account_list_add_account)?.isVisible = addBankVisible

        val menuItem = menu.findItem(R.id.action_filter)
        menuItem.isVisible = filterVisible
        menuItem.setIcon(R.drawable.ic_owner_couple)

        // Without the AGGREGATION flag the rebuild ends here. Logout keeps its inflated visibility
        // and no overflow submenu is added.
        if (!featureFlipper.isEnabled(FeatureFlag.AGGREGATION)) {
            return
        }

        menu.findItem(R.id.action_logout).isVisible = false
        // The submenu has no title, so the title set on its item gives the icon an accessible
        // label.
        val subMenu = menu.addSubMenu(null)
        subMenu.setIcon(R.drawable.ic_more_vertical_24px)
        subMenu.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        subMenu.item.setTitle(R.string.accessibility_more_options_menu)

        // Each account model becomes an item whose id is id(). Selecting one reaches
        // onOptionsItemSelected with that id and falls to the superclass unless it equals one of
        // the handled ids.
        for (menuItem1 in items) {
            subMenu.add(
                Menu.NONE,
                menuItem1.id(),
                Menu.NONE,
                menuItem1.position
            ).setIcon(DrawableTints.loadThemedDrawable(context, menuItem1.flag))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled ids return true. Every other id, including the account items added above, goes
        // to the superclass.
        when (item.itemId) {
            R.id.action_filter -> {
                // The screen name is the tag plus a fixed suffix. For example, tag "Comptes" gives
                // "Comptes/choix des comptes a afficher".
                analytics.trackScreen("Comptes et cartes", tag + "/choix des comptes a afficher")
                alertDialog.show()
            }
            R.id.menu_account_list_add_account -> addAccount()
            // The bank filter calls refreshAccountTab, and the family filter calls showAccountTab,
            // both for the current tab.
            R.id.menu_account_list_filter_by_bank -> coroutineSwitcher.runOnBackground {
                controller.refreshAccountTab(tab!!)
            }
            R.id.menu_account_list_filter_by_family -> coroutineSwitcher.runOnBackground {
                controller.showAccountTab(tab!!)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Shared by the add-account menu item and the adapter's add callback, so both are tracked the
     * same way.
     */
    private fun addAccount() {
        trackEvent("Ajouter un compte")
        val context = requireContext()
        startActivity(AggregationChooseBankActivity.createIntent(context))
    }

    /**
     * Reached from onUserVisible, refreshAccounts and the error view's retry. It shows child 1
     * first, then loads the tab and checks for a terms update on one background coroutine, in that
     * order.
     */
    private fun load() {
        binding.flipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            controller.loadAccountsByTab(tab!!)
            if (!cguUpdateShown) {
                aggregationCguUpdateController.checkCguUpdate()
            }
        }
    }

    /**
     * Called again on every list display and every switch display. Each call sets the same
     * listener, colours and enabled state, so repeating it leaves the same result.
     */
    private fun setupSwipeRefresh() {
        binding.includeAccountListList.swipeContainer.setOnRefreshListener(this)
        binding.includeAccountListList.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.mcGreen
            )
        )
        binding.includeAccountListList.swipeContainer.clipChildren = true
        binding.includeAccountListList.swipeContainer.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.lightGrey
            )
        )
        binding.includeAccountListList.swipeContainer.isEnabled = true
    }

    /**
     * Finds the first family row titled "Titres", ignoring case. For example, with such a row at
     * index 3 the list scrolls to 3. With none, indexOfFirst gives -1 and nothing scrolls.
     */
    private fun scrollToSecurityFamily(list: List<AccountListCellModel>) {
        val index = list.indexOfFirst {
            it is FamilyDisplayModel && it.title.equals("Titres", ignoreCase = true)
        }
        if (index != -1) {
            binding.includeAccountListList.accountListRecyclerView.scrollToPosition(index)
        }
    }

    /**
     * Runs on the main thread. Parameters are added before trackScreen so they go out with this
     * screen. A null tag is sent as an empty string.
     */
    fun trackScreen(visibilityChanged: Boolean) {
        coroutineSwitcher.runOnMain {
            analytics?.addParam("Compte.nb", count.toString())
                ?.addParam("Comptes.affichage", (if (visibilityChanged) "Oui" else "Non"))
                ?.trackScreen("Comptes et cartes", tag.orEmpty())
        }
    }

    /**
     * Only hides the message. setLoading(false) and hideAccountList can show it again.
     */
    @OnClick
    fun onAggregationMessageCloseClick() {
        binding.includeAccountListList.noAggregationContainer.visibility = View.GONE
    }

    /**
     * The new state is saved on one background coroutine, swipe is enabled only while the switch
     * is on, and a reload of the tab is started as a separate background task.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        coroutineSwitcher.runOnMain {
            coroutineSwitcher.runOnBackground { setAccountCheckedCoroutine(isChecked) }
            binding.includeAccountListList.swipeContainer.isEnabled = isChecked
            coroutineSwitcher.runOnBackground { controller.loadAccountsByTab(tab!!) }
        }
    }

    fun displayAggregationSwitch(isEnable: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.includeAccountListList.aggregationSwitchLinearLayout.visibility = View.VISIBLE
            // The listener is detached while isChecked is set, so setting the value here does not
            // call onCheckedChanged and trigger a save and reload. It is then reattached for user
            // toggles.
            binding.includeAccountListList.aggregationSwitch.setOnCheckedChangeListener(null)
            binding.includeAccountListList.aggregationSwitch.isChecked = isEnable
            binding.includeAccountListList.aggregationSwitch.setOnCheckedChangeListener(this@AccountListFragment)
            setupSwipeRefresh()
            coroutineSwitcher.runOnBackground { displayAggregationSwitchCoroutine(this@AccountListFragment) }
        }
    }

    /**
     * The prompt cannot be cancelled. OK starts the terms screen for result code 100, and the flag
     * set after show keeps load from checking again.
     */
    override fun displayCguUpdate() {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.aggregation_cgu_update)
                .setMessage(R.string.aggregation_cgu_update_message)
                .setPositiveButton(R.string.ok) { _, _ -> startAggregationCgu() }
                .show()
            cguUpdateShown = true
        }
    }

    fun displayGeneralError() {
        coroutineSwitcher.runOnMain { super.showGenericErrorDialog() }
    }

    // The CGU status call (unsubscription) failed: the prompt gives way to the general error.
    override fun hideCguUpdate() = displayGeneralError()

    /**
     * The flag is read by onCreateOptionsMenu, so the rebuild requested here applies it.
     */
    override fun setAddBankVisible(visible: Boolean) {
        coroutineSwitcher.runOnMain {
            addBankVisible = visible
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun hideLoading() = setLoading(false)

    override fun showAlert(title: String, message: String) {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun refreshAccounts() = load()

    /**
     * Request code 100 is the one onActivityResult tests. The unsubscribe dialog's cancel button
     * calls this again, sending the user back to the terms screen.
     */
    private fun startAggregationCgu() {
        startActivityForResult(
            AggregationCguActivity.createFinishIntent(requireContext()),
            100
        )
    }

    override fun showAccountSettings(accountId: String, accountName: String) {
        val context = requireContext()
        startActivity(PortfolioActivity.createIntent(context, accountId, accountName))
    }

    /**
     * Unchecking the switch while its listener is attached goes through onCheckedChanged, which
     * saves false and reloads the tab. If the switch was already off, no change event fires.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorAlert(errorDisplayModel)
            binding.includeAccountListList.aggregationSwitch.isChecked = false
        }
    }

    override fun onUserVisible() {
        load()
    }

    /**
     * A pull gesture calls markTabAsViewed for the tab. The spinner stops when showAccountItems or
     * setLoading(false) runs.
     */
    override fun onRefresh() {
        coroutineSwitcher.runOnBackground {
            controller.markTabAsViewed(tab!!)
        }
    }

    override fun openAccountRename(accountId: String, label: String, accountNumber: String) {
        coroutineSwitcher.runOnMain {
            val context = requireContext()
            startActivity(
                HubSavingsLifeInsuranceDetailV2Activity.newIntent(context, accountId, label, accountNumber)
            )
        }
    }

    override fun showEmptyState() {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.aggregation_renew_authentication_error_title)
                .setMessage(R.string.aggregation_renew_authentication_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_continue_camel_case, null)
                .show()
        }
    }

    override fun openAccountHistory(accountId: String) {
        coroutineSwitcher.runOnMain {
            startActivity(LifeInsuranceActivity.intentFor(context, accountId))
        }
    }

    override fun showDsp2Status(displayModel: BudgetInsightSpecificBankDisplayModel) {
        coroutineSwitcher.runOnMain {
            val context = requireContext()
            startActivity(RedirectModeConnectionActivity.createIntent(context, displayModel.id))
        }
    }

    override fun showAccountDetails(bankId: String) {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(resources.getString(R.string.aggregation_expired_password_title))
                .setMessage(resources.getString(R.string.aggregation_expired_password_message))
                .setCancelable(false)
                .setPositiveButton(R.string.splashscreen_app_update_warning_ok) { _, _ ->
                    val context = requireContext()
                    startActivity(AggregationProfileBankActivity.newPasswordExpiredIntent(context, bankId))
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Runs the version check on the main thread. openServiceDetail below makes the same call on
     * the caller's thread.
     */
    override fun openServiceSettings(service: ServiceEndpoint) {
        coroutineSwitcher.runOnMain {
            (requireActivity() as BaseActivity).checkAppVersion(service)
        }
    }

    override fun openServiceDetail(service: ServiceEndpoint) {
        (requireActivity() as BaseActivity).checkAppVersion(service)
    }

    /**
     * Uses the activity as the dialog context, where the other dialogs here use requireContext.
     */
    override fun showErrorAlert(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(requireActivity())
                .setPositiveButton(android.R.string.ok, null)
                .setTitle(errorDisplayModel.title)
                .setMessage(errorDisplayModel.message)
                .show()
        }
    }

    override fun showAccountError(message: String) {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(message)
                .setTitle(getString(R.string.aggreg_sync_error_label))
                .setCancelable(true)
                .setPositiveButton(R.string.default_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Continue runs RenewWebauthErrorPopInAction on a background coroutine with the code and bank
     * id. Cancel only dismisses the dialog.
     */
    override fun showBankDetails(code: Int, bankId: String) {
        coroutineSwitcher.runOnMain {
            trackScreen("Agregation", "Agregation/compte externe/authentification renouvellement/popin dsp2")

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.aggregation_renew_authentication_error_title)
                .setMessage(R.string.aggregation_renew_sca_webauth_authentication_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_continue_camel_case) { _, _ ->
                    trackEvent("Agregation compte externe - authent à renouveler - continuer popin")
                    coroutineSwitcher.runOnBackground { RenewWebauthErrorPopInAction(this@AccountListFragment, code, bankId)() }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Same screen tracking and dialog text as showBankDetails, but Continue runs
     * RenewScaErrorPopInAction instead.
     */
    override fun showBankError(code: Int, bankId: String) {
        coroutineSwitcher.runOnMain {
            trackScreen("Agregation", "Agregation/compte externe/authentification renouvellement/popin dsp2")

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.aggregation_renew_authentication_error_title)
                .setMessage(R.string.aggregation_renew_sca_webauth_authentication_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_continue_camel_case) { _, _ ->
                    trackEvent("Agregation compte externe - authent à renouveler - continuer popin")
                    coroutineSwitcher.runOnBackground {
                        RenewScaErrorPopInAction(
                            this@AccountListFragment,
                            code,
                            bankId
                        )()
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * The listener and flag are written on the caller's thread. Clearing the flag stops
     * showAccountItems from calling loadCelebrusBanners again. The banners are handed to the
     * controller before the tab is shown again.
     */
    override fun displayBanners(banners: List<BannerDisplayModel>) {
        bannerClickListener = { celebrusUdcController.showBanner(it) }
        shouldLoadCelebrusBanners = false
        coroutineSwitcher.runOnBackground {
            controller.showCelebrusBanners(banners)
            controller.showAccountTab(tab!!)
        }
    }

    /**
     * The retry listener calls load, which switches the flipper back to child 1 before reloading.
     */
    override fun showErrorMessage(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            errorViewController.setTryAgainListener { load() }
            errorViewController.showError(errorDisplayModel)
            binding.flipper.displayedChild = 2
        }
    }

    /**
     * OK opens the bank profile with the sync-error intent and needs a non-null bankId at that
     * point.
     */
    override fun showAccountMessage(bankId: String?) {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(resources.getString(R.string.aggregation_sync_error_message))
                .setTitle(getString(R.string.aggregation_sync_error_title))
                .setCancelable(false)
                .setPositiveButton(R.string.splashscreen_app_update_warning_ok) { _, _ ->
                    val context = requireContext()
                    startActivity(AggregationProfileBankActivity.newSyncErrorIntent(context, bankId!!))
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * The new list replaces menuItems before the menu rebuild, so the overflow submenu shows these
     * accounts.
     */
    override fun showAccountList(items: ArrayList<AccountDisplayModel>) {
        coroutineSwitcher.runOnMain {
            menuItems = items
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun hideAccountList() {
        coroutineSwitcher.runOnMain {
            binding.includeAccountListList.noAggregationContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Choosing an owner runs selectOwnerFilterCoroutine with the list and the chosen index, then
     * closes the dialog. For example, picking the second name passes index 1.
     */
    override fun showOwnerFilters(owners: List<OwnerDisplayModel>, selectedIndex: Int) {
        coroutineSwitcher.runOnMain {
            alertDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.account_list_filter_title)
                .setSingleChoiceItems(owners.map { it.name }.toTypedArray(), selectedIndex) { dialog, which ->
                    coroutineSwitcher.runOnBackground { selectOwnerFilterCoroutine(owners, which) }
                    dialog.dismiss()
                }
                .create()
            // The filter item becomes visible on the menu rebuild requested here.
            filterVisible = true
            requireActivity().invalidateOptionsMenu()
            // Launched after the menu rebuild request, on a background coroutine.
            coroutineSwitcher.runOnBackground { ownerFilterRefreshCoroutine() }
        }
    }

    /**
     * Only clears the flag. The filter item disappears on the next menu rebuild.
     */
    fun hideOwnerFilter() {
        coroutineSwitcher.runOnMain { filterVisible = false }
    }

    /**
     * For true, the list area, no-aggregation message and rule are hidden, swipe is disabled and
     * the flipper shows child 1. For false, they are shown and swipe re-enabled, and the flipper
     * keeps its current child.
     */
    override fun setLoading(isVisible: Boolean) {
        coroutineSwitcher.runOnMain {
            val swipeRefresh = binding.includeAccountListList.swipeContainer
            swipeRefresh.isRefreshing = isVisible
            swipeRefresh.isEnabled = !isVisible
            swipeRefresh.visibility = if (isVisible) View.GONE else View.VISIBLE
            val aggregationMessage = binding.includeAccountListList.noAggregationContainer
            if (aggregationMessage != null) {
                aggregationMessage.visibility = if (isVisible) View.GONE else View.VISIBLE
            }
            binding.includeAccountListList.rule.visibility = if (isVisible) View.GONE else View.VISIBLE
            if (isVisible) binding.flipper.displayedChild = 1
        }
    }

    override fun openAccountDetail(
        accountId: String, isAggreg: Boolean, error: Boolean,
        hasOperations: Boolean
    ) {
        coroutineSwitcher.runOnMain {
            val intent =
                AccountActivity.intentWithFilters(context, accountId, isAggreg, hasOperations)
            startActivity(intent)
        }
    }

    override fun showAccountItems(headerDisplayModel: HeaderDisplayModel, cellDisplayModels: List<AccountListCellModel>) {
        coroutineSwitcher.runOnMain {
            // The header binder's result is used with !!, so the header view must be one it can
            // bind.
            AccountListHeaderViewBinder.create(binding.includeHeaderAccountList.accountListHeader)!!.bind(headerDisplayModel)
            // The list is submitted before the scroll lookup, which searches the same cell list
            // passed in.
            adapter.submitList(cellDisplayModels)
            if (scrollToSecurityFamily) scrollToSecurityFamily(cellDisplayModels)
            // Switching to child 0 and stopping the spinner ends both the initial load and a
            // pull-to-refresh.
            binding.flipper.displayedChild = 0
            binding.includeAccountListList.swipeContainer.isRefreshing = false
            setupSwipeRefresh()
            if (shouldLoadCelebrusBanners) {
                loadCelebrusBanners()
            }
        }
    }

    override fun showDsp2Account(displayModel: BudgetInsightSpecificBankDisplayModel) {
        coroutineSwitcher.runOnMain {
            val context = requireContext()
            startActivity(AnotherModeConnectionActivity.newIntent(context, displayModel.id, displayModel.label, null, null))
        }
    }

    /**
     * Only result 200 for request 100 opens the unsubscribe dialog. For example, 201 passes the
     * range test but matches no branch, and any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode in 200..201) {
            when {
                resultCode == 200 && requestCode == 100 -> showUnsubscribeDialog()
            }
        }
    }

    /**
     * Unsubscribe runs unsubscribeAggregationCoroutine on a background coroutine. Cancel restarts
     * the terms screen, which can lead back here through onActivityResult.
     */
    private fun showUnsubscribeDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.aggregation_unsubscribe_question)
            .setPositiveButton(R.string.unsubscribe) { _, _ ->
                coroutineSwitcher.runOnBackground { unsubscribeAggregationCoroutine() }
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                startAggregationCgu()
            }.show()
    }

    /**
     * exhaustive makes the when a value, so every EmptyStateType needs a branch. Each value maps
     * to one offer event.
     */
    private fun trackEmptyState(emptyStateType: EmptyStateType) {
        when (emptyStateType) {
            EmptyStateType.EMPTY_STATE_CREDIT -> {
                trackEvent("Comptes et cartes - decouvrir nos offres credits")
            }
            EmptyStateType.EMPTY_STATE_SAVING -> {
                trackEvent("Comptes et cartes - decouvrir nos offres epargne")
            }
        }.exhaustive
    }

    /**
     * Built once in onViewCreated and handed to the adapter.
     */
    private fun createBannerClickHandler() = object : AccountItemListener {
        // Tracking and widgetButtonClickCoroutine run only when the model has a message. The deep
        // link opens through RouterActivity in every case, using the clicked view's context.
        override fun onTabClick(deepLink: String, displayModel: CelebrusDisplayModel, clickedView: View) {
            val msg = displayModel.message
            if (msg != null) {
                analytics.addParam("Banniere.id", msg)
                analytics.addParam("Banniere.emplacement", "Mescomptes")
                trackEvent("Banniere unedescomptes")
                coroutineSwitcher.runOnBackground { widgetButtonClickCoroutine(clickedView, msg) }
            }
            clickedView.context.startActivity(RouterActivity.newIntentWithUrl(clickedView.context, deepLink))
        }

        // Nothing happens without a message. With one, CloseClickedAction runs on a background
        // coroutine and the listener set by displayBanners receives the message.
        override fun onItemClick(displayModel: CelebrusDisplayModel, clickedView: View) {
            val message = displayModel.message
            if (message != null) {
                coroutineSwitcher.runOnBackground { CloseClickedAction(this@AccountListFragment, clickedView, message)() }
                bannerClickListener?.invoke(message)
            }
        }
    }

    /**
     * Each content action is forwarded to bannerShownCoroutine on a background coroutine.
     */
    private fun createBannerTracker() = object : ContentActionListener {
        override fun onContentAction(trackingContent: WrappedContentAction) {
            coroutineSwitcher.runOnBackground { bannerShownCoroutine(trackingContent) }
        }
    }

    /**
     * Reached from showAccountItems while shouldLoadCelebrusBanners is true. It calls hideBanner
     * on a background coroutine.
     */
    private fun loadCelebrusBanners() {
        coroutineSwitcher.runOnBackground { celebrusUdcController.hideBanner() }
    }
}
