/*
 * Shows the savings hub for the account type passed in its arguments: a list of savings accounts
 * with their total and, on phones, a total amount and a donut built from the same items. The
 * fragment only renders. Taps, switch toggles, retries, owner filtering and menu choices go to the
 * injected controller together with accountType, and the controller answers through the
 * SavingsHubScreen and SavingsAccountActions methods. Those answers arrive through two holders
 * that the fragment fills in onStart and empties in onStop. The filter and logout menu flags
 * survive recreation through saved state, and the menu is rebuilt from them and from the switch
 * state on every invalidateOptionsMenu.
 */
package net.norvemex.mescomptes.hubsavings.division

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsHubScreen
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.shared.android.ui.view.setVisibleAnimated
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import com.elnovex.executordecorator.ValueHolder
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SavingHubBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.home.HomeActivity
import net.norvemex.mescomptes.hubsavings.HubSavingAccountSpecificationActivity
import net.norvemex.mescomptes.hubsavings.lifeinsurance.HubSavingsLifeInsuranceDetailActivity
import net.norvemex.mescomptes.hubsavings.lifeinsurance.HubSavingsLifeInsuranceDetailV2Activity
import net.norvemex.mescomptes.hubsavings.security.HubSavingsSecurityAccountDetailActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

class SavingHubFragment : BaseHomeFragment(), SavingsHubScreen, SavingsAccountActions {

    /**
     * Created in onViewCreated, so it must not be touched before the view exists; row taps come
     * back as account ids through onClickAccount.
     */
    private lateinit var adapter: DivisionAdapter
    private lateinit var alertDialog: AlertDialog
    /**
     * Becomes true only in showOwnerSelection, once the owner dialog exists; read by
     * onCreateOptionsMenu and saved under FILTER_VISIBILITY.
     */
    private var filterVisible: Boolean = false
    /**
     * Set by newInstance on the field and not in the arguments, so after recreation its value
     * comes only from the LOGOUT_VISIBILITY saved state.
     */
    private var logOutVisible: Boolean = true
    /**
     * Stays -1 until onCreate reads ACCOUNT_TYPE; every controller call receives it.
     */
    private var accountType: Int = -1

    @Inject lateinit var controller: DivisionActions
    /**
     * Both holders point at this fragment only between onStart and onStop.
     */
    @Inject lateinit var decorator: ValueHolder<SavingsHubScreen>
    @Inject lateinit var aggregationDecorator: ValueHolder<SavingsAccountActions>
    @Inject lateinit var featureFlipper: FeatureFlipper

    var binding: SavingHubBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is ready by onCreate.
        DivisionComponent.builder().mainComponent(AppComponentHolder.getComponent()).build().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, and getInt gives 0 when the key is
        // missing.
        accountType = requireArguments().getInt("ACCOUNT_TYPE")

        // GA Tracking
        trackPage("Epargne", "Epargne/piloter mon epargne")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SavingHubBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        if (activity is HomeActivity) {
            // Restores the unfiltered division when hosted by the home screen
            controller.showDivision(accountType)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentSavingHubRecyclerView.layoutManager = LinearLayoutManager(context)

        adapter = DivisionAdapter(::onClickAccount, deviceManager.isTablet)
        binding.fragmentSavingHubRecyclerView.adapter = adapter

        binding.closeNoAggregationContainerButton.setOnClickListener(::onHideBannerClick)

        binding.displayOtherAccountsSwitchCompat.setOnClickListener(::onToggleBalanceClick)

        binding.retryButton.setOnClickListener(::onRetryClick)

        // Closing the aggregation error banner counts as a refresh: the division is unchecked and
        // the loader is shown.
        binding.closeAggregationErrorContainerButton.setOnClickListener(::onRefreshClick)
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clearing first keeps repeated invalidateOptionsMenu calls from stacking duplicate items.
        menu.clear()

        inflater.inflate(R.menu.menu_account_list, menu)

        menu.findItem(R.id.action_filter).isVisible = filterVisible
        menu.findItem(R.id.action_filter).setIcon(R.drawable.ic_picto_titulaire)
        menu.findItem(R.id.action_logout).isVisible = logOutVisible

        // When the switch is on, addOverflowMenu hides logout again, overriding the visibility set
        // just above.
        if (isBalanceChecked()) {
            addOverflowMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                // alertDialog is only built in showOwnerSelection. The filter flag can come back
                // from saved state before that call rebuilds the dialog, so it may not exist yet.
                if (::alertDialog.isInitialized) {
                    alertDialog.show()
                }
                return true
            }
            R.id.menu_account_list_filter_by_bank -> {
                controller.hideDivision(accountType)
                return true
            }
            R.id.menu_account_list_filter_by_balance -> {
                controller.removeDivision(accountType)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only a real restore overwrites the flags, so a fresh instance keeps the logout value given
     * to newInstance.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            filterVisible = savedInstanceState.getBoolean("FILTER_VISIBILITY")
            logOutVisible = savedInstanceState.getBoolean("LOGOUT_VISIBILITY")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("FILTER_VISIBILITY", filterVisible)
        outState.putBoolean("LOGOUT_VISIBILITY", logOutVisible)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // The holders are filled before openDivision so that the results of that call can reach
        // this fragment.
        decorator.setValue(this)
        aggregationDecorator.setValue(this)
        controller.openDivision(accountType)
    }

    override fun onStop() {
        // Emptied in the reverse order of onStart, so the holders no longer reference a stopped
        // fragment.
        aggregationDecorator.setValue(null)
        decorator.setValue(null)
        super.onStop()
    }

    /**
     * Back only hides the owner banner that onItemSelected shows.
     */
    override fun onBackPressed() {
        binding.ownerViewGroup.visibility = View.GONE
    }

    private fun onClickAccount(accountId: String) {
        controller.selectAccount(accountId)
    }

    /**
     * Opens the first life insurance detail screen; showSavingsDetails opens the second one, which
     * also takes the account number.
     */
    override fun showAccountDetails(accountId: String, label: String) {
        val selectedDivision = requireContext()

        startActivity(
            HubSavingsLifeInsuranceDetailActivity.newIntent(selectedDivision, accountId, label))
    }

    /**
     * Despite its name, this opens the security account detail screen, keyed by the anonymous RIB.
     */
    override fun showMessage(anonymousRib: String, label: String) {
        startActivity(
            HubSavingsSecurityAccountDetailActivity.createIntent(requireActivity(), anonymousRib, label))
    }

    override fun showSavingsDetails(accountId: String, label: String, accountNumber: String) {
        val selectedDivision = requireContext()

        startActivity(
            HubSavingsLifeInsuranceDetailV2Activity.newIntent(selectedDivision, accountId, label, accountNumber))
    }

    override fun showSections(savingsList: List<SavingsDisplayItem>, total: BigDecimal, hasError: Boolean) {
    }

    /**
     * Opens the account specification screen for the given account.
     */
    override fun showError(accountId: String) {
        val selectedDivision = requireContext()
        startActivity(HubSavingAccountSpecificationActivity.create(selectedDivision, accountId))
    }

    override fun onError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }

    /**
     * Called when the controller has data. It hides the full-screen loader, fills the phone-only
     * views, shows the content page and hands the data to the adapter.
     */
    override fun showSavingsSummary(savingsList: List<SavingsDisplayItem>, total: BigDecimal) {
        binding.fullScreenLoader.visibility = View.GONE

        val useLegacy = deviceManager.isTablet

        if (!useLegacy) {
            // The safe calls allow layouts that lack these views.
            binding.totalAmountTextView?.setAmount(total)

            binding.totalAmountLayoutTextView?.setAmount(total)

            var entries: MutableList<CategoryDonut.Slice> = mutableListOf()
            // One slice per item, kept in list order, with the model's color and its size as a
            // float (size 3 gives 3f).
            savingsList.forEach {
                val model = it.savingsDisplayModel
                val donutView = CategoryDonut.Slice(model.color, model.size.toFloat(), null)
                entries.add(donutView)
            }
            binding.hubSavingsDonut?.setSlices(entries)
        }

        // Child 0 of the flipper is the content and child 1 is the error or empty state, which
        // hideLoading and showEmptyState select.
        binding.fragmentSavingHubViewFlipper.displayedChild = 0

        // The adapter gets the list and total on tablets and phones alike.
        adapter.setData(savingsList, total)
        binding.loadingContainer.setVisibleAnimated(false)
    }

    /**
     * Shows the same flipper page as showEmptyState; the two differ only in the order of their
     * steps.
     */
    override fun hideLoading() {
        binding.fullScreenLoader.visibility = View.GONE
        binding.fragmentSavingHubViewFlipper.displayedChild = 1
        binding.loadingContainer.setVisibleAnimated(false)
    }

    override fun showEmptyState() {
        binding.fullScreenLoader.visibility = View.GONE
        binding.loadingContainer.setVisibleAnimated(false)
        binding.fragmentSavingHubViewFlipper.displayedChild = 1
    }

    override fun onDismiss() {
        showGenericErrorDialog()
    }

    /**
     * The loading flag becomes the switch's checked state, and invalidating the menu makes
     * onCreateOptionsMenu add or drop the overflow menu to match.
     */
    override fun setLoading(loading: Boolean) {
        binding.displayOtherAccountsSwitchCompat.isChecked = loading
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * The dialog is only built here. It is shown later, from the filter action that this call
     * makes visible.
     */
    override fun showOwnerSelection(owners: Array<String>, ownerPosition: Int) {
        showOwnerFilterDialog(owners, ownerPosition)
        filterVisible = true
        requireActivity().invalidateOptionsMenu()
    }

    private fun showOwnerFilterDialog(owners: Array<String>, ownerPosition: Int) {
        // With no item listener, the choice is read back from the list view only when OK is
        // pressed; ownerPosition is preselected.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_list_filter_title)
            .setSingleChoiceItems(owners, ownerPosition, null)
            .setPositiveButton(getString(R.string.common_ok).uppercase(Locale.ROOT)) { dialogInterface, _ ->
                onOwnerSelected(owners, dialogInterface)
            }

        builder.setNegativeButton(getString(R.string.common_cancel).uppercase(Locale.ROOT)) { dialogInterface, which ->
            onDialogCancel(dialogInterface, which)
        }

        alertDialog = builder.create()
    }

    override fun onItemSelected(owner: String, iconRes: Int) {
        binding.ownerImageView.setImageResource(iconRes)
        binding.ownerTextView.text = owner
        binding.ownerViewGroup.visibility = View.VISIBLE
    }

    private fun onOwnerSelected(owners: Array<String>, dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // The cast holds because the dialog comes from the androidx builder in
        // showOwnerFilterDialog.
        val listView = (dialogInterface as AlertDialog).listView
        val selectedOwnerPosition = listView.checkedItemPosition
        // Position 0 clears the owner filter, and any other position filters by that owner's name:
        // checked position 2 sends owners[2] to setOwnerName.
        if (selectedOwnerPosition == 0) {
            controller.showDivision(accountType)
        } else {
            controller.setOwnerName(accountType, owners[selectedOwnerPosition])
        }
    }

    private fun onDialogCancel(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.cancel()
    }

    /**
     * Hides logout and adds an untitled submenu whose vertical-dots icon always shows in the bar
     * and whose title serves accessibility.
     */
    fun addOverflowMenu(menu: Menu) {
        menu.findItem(R.id.action_logout).isVisible = false
        val menuItem: SubMenu = menu.addSubMenu(null)

        menuItem.setIcon(R.drawable.ic_more_vertical_24px)
        menuItem.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menuItem.item.setTitle(R.string.accessibility_more_options_menu)

        for (id in listOf(DivisionMenuItem.FILTER_BY_BANK, DivisionMenuItem.FILTER_BY_BALANCE, DivisionMenuItem.LOGOUT))
            // One item per DivisionMenuItem entry, with its icon tinted by the current theme. The
            // bank and balance ids are handled in onOptionsItemSelected.
            menuItem.add(Menu.NONE, id.id, Menu.NONE, id.title).setIcon(DrawableTints.loadThemedDrawable(context, id.icon))
    }

    /**
     * The four aggregation callbacks each set the switch, the error banner and the no-aggregation
     * banner to one fixed combination. Here the switch shows and both banners hide.
     */
    override fun onRetryClicked() {
        binding.displayOtherAccountsSwitchCompat.visibility = View.VISIBLE
        binding.errorAggregationContainer.visibility = View.GONE
        binding.noAggregationContainer.visibility = View.GONE
    }

    /**
     * Only the aggregation error banner shows.
     */
    override fun onShowStatement() {
        binding.errorAggregationContainer.visibility = View.VISIBLE
        binding.noAggregationContainer.visibility = View.GONE
        binding.displayOtherAccountsSwitchCompat.visibility = View.GONE
    }

    /**
     * All three views are hidden.
     */
    override fun onHelpClicked() {
        binding.displayOtherAccountsSwitchCompat.visibility = View.GONE
        binding.errorAggregationContainer.visibility = View.GONE
        binding.noAggregationContainer.visibility = View.GONE
    }

    /**
     * Only the no-aggregation banner shows.
     */
    override fun onCloseClicked() {
        binding.noAggregationContainer.visibility = View.VISIBLE
        binding.displayOtherAccountsSwitchCompat.visibility = View.GONE
        binding.errorAggregationContainer.visibility = View.GONE
    }
    private fun onHideBannerClick(v: View) {
        binding.noAggregationContainer.visibility = View.GONE
    }
    /**
     * Unchecks the division and shows the loader until the controller answers.
     */
    private fun onRefreshClick(v: View) {
        controller.setDivisionChecked(false, accountType)
        binding.loadingContainer.setVisibleAnimated(true)
    }
    /**
     * Asks for the same request as onStart.
     */
    private fun onRetryClick(v: View) {
        controller.openDivision(accountType)
        binding.loadingContainer.setVisibleAnimated(true)
    }
    /**
     * By the time the listener runs, the switch has already flipped, so the new state is what gets
     * sent.
     */
    private fun onToggleBalanceClick(v: View) {
        controller.setDivisionChecked(binding.displayOtherAccountsSwitchCompat.isChecked, accountType)
        binding.loadingContainer.setVisibleAnimated(true)
    }
    /**
     * Both discover handlers open the same web page with ACTION_VIEW and differ only in their
     * tracking label.
     */
    private fun onDiscoverSavingsClick(v: View) {
        trackClick("Epargne - decouvrir toute notre offre epargne")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://savings.example/fr/epargner/")))
    }
    private fun onDiscoverOffersClick(v: View) {
        trackClick("Epargne - decouvrir nos offres epargne")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://savings.example/fr/epargner/")))
    }

    private fun setupClickListeners() {
            binding.discoverOtherSavingsOffersTextView.setOnClickListener(::onDiscoverSavingsClick)
            binding.discoverOffersButton.setOnClickListener(::onDiscoverOffersClick)
    }
    private fun isBalanceChecked() = binding.displayOtherAccountsSwitchCompat.isChecked

    /**
     * accountType goes into the arguments and survives recreation; logOutVisible is set on the
     * field and relies on saved state after recreation.
     */
    companion object SavingHubFragmentFactory {
        /**
         * Create new instance of [SavingHubFragment].
         * @return new instance of [SavingHubFragment].
         */
        @JvmStatic
        fun newInstance(accountType: Int, isLogOutVisible: Boolean): SavingHubFragment = SavingHubFragment().apply {
            arguments = bundleOf("ACCOUNT_TYPE" to accountType)
            this.logOutVisible = isLogOutVisible
        }
    }
}
