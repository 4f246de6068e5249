/*
 * Shows the savings hub: a list of account families with a total and, on phones, a donut chart,
 * plus aggregation banners, an owner filter dialog and an optional client-profile Compose card.
 * Dependencies are injected in onAttach. onStart sets this fragment into three injected holders
 * and asks the controller to refresh. Results come back through the interface methods, such as
 * showSections, showEmptyState and showOwnerSelection, which update the binding. The holders are
 * set back to null in onStop. filterVisible and logoutVisible decide what the options menu shows
 * and are kept in the saved-instance bundle, while alertDialog exists only after
 * showOwnerSelection has built it.
 */
package net.norvemex.mescomptes.hubsavings.families

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.hubsavings.SavingsHubView
import fr.lorveto.android.common.hubsavings.SavingsProfileDisplayModel
import fr.lorveto.android.common.hubsavings.HubSavingsCallback
import fr.lorveto.android.common.hubsavings.families.FamilyAdapter
import fr.lorveto.android.common.hubsavings.families.FamilyView
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileUiState
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileViewModel
import fr.lorveto.shared.android.helper.ProfileResolver
import fr.lorveto.shared.android.ui.view.animateVisibility
import fr.lorveto.shared.android.ui.view.setVisibleAnimated
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.batch.BatchScreen
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentSavingHubBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.home.HomeActivity
import net.norvemex.mescomptes.hubsavings.HubSavingsAccountDivisionActivity
import net.norvemex.mescomptes.hubsavings.families.view.HubSavingClientProfileScreen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.info.webview.WebViewProfileActivity
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.profile.WebViewRiskProfileActivity
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

/**
 * Implements all three hub interfaces itself, which is why onStart can hand the same instance to
 * each of the three injected holders.
 */
class HubSavingsAccountFamiliesFragment : BaseHomeFragment(), SavingsHubView, SavingsAccountActions,
    HubSavingsCallback {
    /**
     * Assigned in onCreateView; every method that touches views reads it, so those methods depend
     * on the view having been created.
     */
    private var binding: FragmentSavingHubBinding by viewBinding()
    @Inject
    lateinit var controller: FamilyView
    @Inject
    lateinit var commonDecorator: com.elnovex.executordecorator.ValueHolder<SavingsHubView>
    @Inject
    lateinit var aggregationDecorator: com.elnovex.executordecorator.ValueHolder<SavingsAccountActions>
    @Inject
    lateinit var profileDecorator: com.elnovex.executordecorator.ValueHolder<HubSavingsCallback>
    @Inject
    lateinit var clientProfileViewModel: ClientProfileViewModel
    @Inject
    lateinit var profileClientHelper: ProfileResolver
    @Inject
    lateinit var featureFlipper: FeatureFlipper

    /**
     * Built in onViewCreated, so showSections must not run before the view exists or this lateinit
     * access throws.
     */
    private lateinit var adapter: FamilyAdapter

    //region AlertDialog
    private lateinit var alertDialog: AlertDialog
    //endregion

    private var filterVisible: Boolean = false
    /**
     * Starts true, is overwritten by newInstance, and after recreation comes back only from the
     * bundle read in onViewStateRestored.
     */
    private var logoutVisible: Boolean = true
    /**
     * A one-time snapshot of the view model state, taken in onViewCreated just after
     * loadClientProfile and only when LIFE_INSURANCE_HUB is enabled. Later state changes reach
     * only the Compose screen, which receives the view model itself.
     */
    private lateinit var clientProfile: ClientProfileUiState

    companion object {
        @JvmStatic
        fun newInstance(isLogOutVisible: Boolean = true): HubSavingsAccountFamiliesFragment {
            val fragmentProfile = HubSavingsAccountFamiliesFragment()
            fragmentProfile.logoutVisible = isLogOutVisible
            return fragmentProfile
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is set before any later
        // lifecycle callback reads it.
        FamiliesComponent
            .builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackPage("Epargne", "Epargne/piloter mon epargne")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavingHubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Clearing first drops items already in the activity menu, so only this
                    // fragment's menu resource is shown.
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_account_list, menu)
                    menu.findItem(R.id.action_filter).let {
                        // Both checks are needed. After recreation, filterVisible can be restored
                        // as true while the new instance has no dialog yet, and the isInitialized
                        // check keeps the item hidden until showOwnerSelection rebuilds the
                        // dialog.
                        it.isVisible = filterVisible && this@HubSavingsAccountFamiliesFragment::alertDialog.isInitialized
                        it.setIcon(R.drawable.ic_picto_titulaire)
                    }
                    menu.findItem(R.id.action_logout).isVisible = logoutVisible
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                    R.id.action_filter -> {
                        // alertDialog is lateinit and assigned only in showOwnerSelection; the
                        // filter item is visible only when filterVisible is set and the dialog
                        // has been built, so the item can be tapped only once the dialog exists.
                        alertDialog.show()
                        true
                    }
                    else -> false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        with(binding) {
            // Setup RecyclerView
            fragmentSavingHubRecyclerView.layoutManager = LinearLayoutManager(context)
            adapter = FamilyAdapter(
                ::onClickFamily,
                getDeviceManager().isTablet(),
                featureFlipper
            )

            fragmentSavingHubRecyclerView.adapter = adapter

            // Each handler receives the binding explicitly, so it reads views through that
            // parameter rather than through the delegate.
            closeNoAggregationContainerButton.setOnClickListener { onDismissBanner(this, it) }
            displayOtherAccountsSwitchCompat.setOnClickListener { onFilterCheckboxClick(this, it) }
            retryButton.setOnClickListener { onRefreshClick(this, it) }
            closeAggregationErrorContainerButton.setOnClickListener { onFilterUncheckClick(this, it) }
            // With the flag off, the compose view is hidden and clientProfile stays uninitialised.
            // initHubSavingClientProfile is only ever called inside this branch.
            if (featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE_HUB)) {
                clientProfileViewModel.loadClientProfile()
                clientProfile = clientProfileViewModel.getState().value
                initHubSavingClientProfile()
            } else {
                includeHubSavingClientProfile.hubSavingClientProfileComposeView.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on every start and cleared on every stop, so the holders point at this fragment only
        // while it is started.
        commonDecorator.setValue(this)
        aggregationDecorator.setValue(this)
        profileDecorator.setValue(this)
        // The loading overlay shown here is hidden again by showSections or showEmptyState.
        controller.refresh()
        animateVisibility(binding.loadingContainer, true)
        getBatchTracker().trackScreen(BatchScreen.MY_SAVINGS)
    }

    override fun onStop() {
        aggregationDecorator.setValue(null)
        commonDecorator.setValue(null)
        profileDecorator.setValue(null)
        super.onStop()
    }

    override fun onDestroy() {
        // The owner filter is reset on destroy only when the host is HomeActivity; under any other
        // host the controller keeps its selection.
        if (activity is HomeActivity) {
            controller.resetOwnerFilter()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putBoolean(FILTER_VISIBILITY, filterVisible)
            putBoolean(LOGOUT_VISIBILITY, logoutVisible)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on first creation, which leaves the defaults. A missing key reads as
        // false.
        savedInstanceState?.apply {
            filterVisible = getBoolean(FILTER_VISIBILITY)
            logoutVisible = getBoolean(LOGOUT_VISIBILITY)
        }
    }

    /**
     * Reveals the profile header and shows each link only when the display model asks for it. The
     * click listeners are replaced on every call.
     */
    override fun onSavingHeaderAction(savingsProfileDisplayModel: SavingsProfileDisplayModel) {
        with(binding.includeHubSavingProfile) {
            profileContainer.visibility = View.VISIBLE
            clientProfileTextView.visibility = if (savingsProfileDisplayModel.getShouldShowClientProfile()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            riskProfileTextView.visibility = if (savingsProfileDisplayModel.getShouldShowRiskProfile()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            clientProfileTextView.setOnClickListener { openClientProfile(it) }
            riskProfileTextView.setOnClickListener { openRiskProfile(it) }
        }
    }

    /**
     * onRetryClicked, onCloseClicked, onHelpClicked and onShowStatement each set the switch, the
     * no-aggregation banner and the error banner to one fixed combination. Here only the switch
     * stays visible.
     */
    override fun onRetryClicked() {
        with(binding) {
            displayOtherAccountsSwitchCompat.visibility = View.VISIBLE
            noAggregationContainer.visibility = View.GONE
            errorAggregationContainer.visibility = View.GONE
        }
    }

    /**
     * Only the no-aggregation banner shows. Its close button hides it without calling the
     * controller.
     */
    override fun onCloseClicked() {
        with(binding) {
            noAggregationContainer.visibility = View.VISIBLE
            displayOtherAccountsSwitchCompat.visibility = View.GONE
            errorAggregationContainer.visibility = View.GONE
        }
    }

    /**
     * All three aggregation views are hidden.
     */
    override fun onHelpClicked() {
        with(binding) {
            displayOtherAccountsSwitchCompat.visibility = View.GONE
            errorAggregationContainer.visibility = View.GONE
            noAggregationContainer.visibility = View.GONE
        }
    }

    /**
     * Only the error banner shows. Its close button runs onFilterUncheckClick, which turns
     * aggregation off and shows the loader.
     */
    override fun onShowStatement() {
        with(binding) {
            errorAggregationContainer.visibility = View.VISIBLE
            noAggregationContainer.visibility = View.GONE
            displayOtherAccountsSwitchCompat.visibility = View.GONE
        }
    }

    /**
     * Flipper child 0 is the list and child 1 is the empty state used by showEmptyState. Both hide
     * the full-screen loader and animate loadingContainer out.
     */
    override fun showSections(
        savingsList: List<SavingsDisplayItem>,
        total: BigDecimal,
        aggregationEnabled: Boolean
    ) {
        with (binding) {
            fullScreenLoader.visibility = View.GONE
            fragmentSavingHubViewFlipper.displayedChild = 0
            // The total and donut bindings are nullable, so they exist only in some layout
            // variants. On tablets they are skipped entirely.
            if (!getDeviceManager().isTablet()) {
                totalAmountTextView?.setAmount(total)
                totalAmountLayoutTextView?.setAmount(total)
                hubSavingsDonut?.setSlices(
                    savingsList.map {
                        // One slice per family, in list order, sized by getSize converted to
                        // Float, with no description.
                        CategoryDonut.Slice(color = it.displayModel.getColor(), value = it.displayModel.getSize().toFloat(), description = null)
                    }
                )
            }

            discoverOtherSavingsOffersTextView.setOnClickListener { openAllSavingsOffers(it) }
            adapter.updateFamilies(
                list = savingsList,
                total = total,
                aggregationEnabled = aggregationEnabled
            )
            setVisibleAnimated(loadingContainer, false)
        }
    }

    /**
     * The dialog is built before filterVisible is set and the menu is invalidated. When
     * onCreateMenu runs again, both conditions for showing the filter item already hold.
     */
    override fun showOwnerSelection(owners: Array<String>, ownerPosition: Int) {
        showOwnerFilterDialog(owners, ownerPosition)
        filterVisible = true
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Shows the chosen owner's name and image in the owner row.
     */
    override fun onItemSelected(owner: String, imageResId: Int) {
        with(binding) {
            ownerLinearLayout.visibility = View.VISIBLE
            ownerImageView.setImageResource(imageResId)
            ownerTextView.text = owner
        }
    }

    override fun showEmptyState() {
        with(binding) {
            fullScreenLoader.visibility = View.GONE
            setVisibleAnimated(loadingContainer, false)
            fragmentSavingHubViewFlipper.displayedChild = 1
            discoverOffersButton.setOnClickListener { openSavingsOffers(it) }
        }
    }

    /**
     * Mirrors the loading flag onto the switch's checked state.
     */
    override fun setLoading(loading: Boolean) {
        binding.displayOtherAccountsSwitchCompat.isChecked = loading
    }

    override fun displayGeneralError() {
        super.showGenericErrorDialog()
    }

    /**
     * Only hides the owner view group; nothing else is reset.
     */
    override fun onBackPressed() {
        binding.ownerViewGroup.visibility = View.GONE
    }

    private fun showOwnerFilterDialog(owners: Array<String>, ownerPosition: Int) {
        // Each call replaces any earlier dialog. The single-choice listener is null, so the choice
        // is read from the list view only when OK is pressed.
        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.account_list_filter_title)
            .setSingleChoiceItems(
                owners,
                ownerPosition,
                null
            )
            .setPositiveButton(getString(R.string.common_ok).uppercase(Locale.ROOT)) {
                    dialog, _ -> onOwnerDialogConfirm(owners, dialog) }
            .setNegativeButton(getString(R.string.common_cancel).uppercase(Locale.ROOT)) {
                    dialog, _ -> onDialogCancel(dialog) }
            .create()
    }

    private fun onOwnerDialogConfirm(owners: Array<String>, dialog: DialogInterface) {
        dialog.dismiss()
        // The checked position indexes the same owners array the dialog was built from. With three
        // owners, picking index 2 calls selectOwner(owners[2]). Cancel leaves the controller
        // untouched.
        val position = (dialog as AlertDialog).listView.checkedItemPosition
        if (position == 0) {
            // The first entry clears the owner filter
            controller.resetOwnerFilter()
        } else {
            controller.selectOwner(owners[position])
        }
    }

    private fun onDialogCancel(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun onDismissBanner(binding: FragmentSavingHubBinding, view: View?) {
        binding.noAggregationContainer.visibility = View.GONE
    }

    private fun onFilterCheckboxClick(binding: FragmentSavingHubBinding, view: View?) {
        // Forwards the switch's checked state after the click, so toggling it off asks the
        // controller to disable aggregation.
        controller.setAggregation(binding.displayOtherAccountsSwitchCompat.isChecked)
        setVisibleAnimated(binding.loadingContainer, true)
    }

    private fun onRefreshClick(binding: FragmentSavingHubBinding, view: View?) {
        // Asks for a fresh load and shows the loader until showSections or showEmptyState hides
        // it.
        controller.refresh()
        setVisibleAnimated(binding.loadingContainer, true)
    }

    private fun onFilterUncheckClick(binding: FragmentSavingHubBinding, view: View?) {
        controller.setAggregation(false)
        setVisibleAnimated(binding.loadingContainer, true)
    }

    /**
     * Opens the external savings page in a browser through ACTION_VIEW. It differs from
     * openAllSavingsOffers only in the tracked label.
     */
    private fun openSavingsOffers(view: View?) {
        trackClick("Epargne - decouvrir nos offres epargne")
        startActivity(
            Intent(Intent.ACTION_VIEW,
                Uri.parse("https://savings.example/fr/epargner/")
            )
        )
    }

    private fun openClientProfile(view: View?) {
        // Opens the in-app client profile web view for the CLIENT_PROFILE_PART endpoint.
        trackClick("Mon profil client")
        startActivity(WebViewProfileActivity.createIntent(requireContext(), ServiceEndpoint.CLIENT_PROFILE_PART))
    }

    private fun openRiskProfile(view: View?) {
        trackClick("Mon profil de risque")
        startActivity(WebViewRiskProfileActivity.createIntent(requireContext(), getString(R.string.profile_risk_profile_title)))
    }

    private fun openAllSavingsOffers(view: View?) {
        // Wired to the link under the family list in showSections, while openSavingsOffers is
        // wired to the empty-state button.
        trackClick("Epargne - decouvrir toute notre offre epargne")
        startActivity(
            Intent(Intent.ACTION_VIEW,
                Uri.parse("https://savings.example/fr/epargner/")
            )
        )
    }

    /**
     * Ids 0, 1 and 2 map to their own tracking paths; any other id is tracked with an empty path.
     * The division screen is started before tracking either way.
     */
    private fun onClickFamily(familyId: Int) {
        val pathTagDashboard  = when (familyId) {
            0 -> "Epargne/famille epargne"
            1 -> "Epargne/famille assurance vie"
            2 -> "Epargne/famille titres"
            else -> ""
        }

        startActivity(
            HubSavingsAccountDivisionActivity.createIntent(
                requireContext(), familyId
            )
        )

        trackPage("Epargne", pathTagDashboard)
    }

    /**
     * Opens a generic web view with the address that ProfileResolver returns for the client
     * profile.
     */
    private fun displayWebViewProfile() {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(), profileClientHelper.getClientProfile()
            )
        )
    }

    private fun initHubSavingClientProfile() {
        val composable = binding.includeHubSavingClientProfile
        // An empty profile shows the generic error dialog and leaves the compose view's layout
        // visibility unchanged. A loaded or still-loading profile shows the Compose screen, and
        // any other state hides it. LoadingProfileState is compared with ==, so it is matched as a
        // single value.
        when {
            clientProfile is ClientProfileUiState.EmptyProfileState -> {
                displayGeneralError()
            }
            clientProfile is ClientProfileUiState.LoadedProfileState ||
                clientProfile == ClientProfileUiState.LoadingProfileState -> {
                composable.hubSavingClientProfileComposeView.visibility = View.VISIBLE
                composable.hubSavingClientProfileComposeView.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed, so
                    // it follows the fragment's view rather than the fragment itself.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        MdcTheme {
                            HubSavingClientProfileScreen(
                                viewModel = clientProfileViewModel,
                                displayProfile = { displayWebViewProfile() },
                                dismiss = { displayGeneralError() }
                            )
                        }
                    }
                }
            }
            else -> composable.hubSavingClientProfileComposeView.visibility = View.GONE
        }
    }
}

/**
 * Bundle keys used only by onSaveInstanceState and onViewStateRestored.
 */
private const val FILTER_VISIBILITY = "FILTER_VISIBILITY"
private const val LOGOUT_VISIBILITY = "LOGOUT_VISIBILITY"
