/*
 * Runs one step of a form in which the user states their social protection and, if one applies,
 * their collective agreement. Answering yes opens a separate search activity, whose result goes to
 * the view model. Answering no shows a search form that sends its inputs to a second view model.
 * Three collectors on the view lifecycle turn the states of the two view models into visibility
 * changes, field errors and dialogs. Injection happens in onAttach. onViewCreated then registers
 * the activity launcher, requests initial data and starts the collectors before it binds the
 * listeners. stepCounter is shared by result paging and nextStep.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.ActivityAreaUpdate
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.AgreementUpdate
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.DialogItemState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.DoneState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.EmptyState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.MandatoryPlanUpdate
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.ReadyState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveUiState.UnavailableState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveViewModel
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamSearchResultUiState.Error
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamSearchResultUiState.Loading
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamSearchResultUiState.OnePrevAgreementSearchNotEmptyUiState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamSearchViewModel
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamUiState.Conflict
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamUiState.Invalid
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamUiState.Pending
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamUiState.Valid
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProtectionParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CollectiveAgreementDialogBinding
import net.norvemex.mescomptes.databinding.CommonChoiceDialogBinding
import net.norvemex.mescomptes.databinding.SocialProtectionBinding
import net.norvemex.mescomptes.gedeo.oneprev.CollectiveAgreementSearchActivity
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevNavigator
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevView
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevViewComponent
import net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter.ConventionCollectiveAdapter
import net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter.PrevoyanceItemAdapter
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Implements OnePrevViewComponent so a host can hand in its OnePrevView through injectView.
 * stateListener is lateinit, so that call must come before any state or click that shows or hides
 * the loader; an earlier access throws UninitializedPropertyAccessException.
 */
class OnePrevSocialProtectionFragment : PasswordVerifyingActivity(), OnePrevViewComponent {

    /**
     * Assigned in onCreateView and read by nearly every helper below, so those helpers can only
     * run while the view exists.
     */
    private var binding: SocialProtectionBinding by viewBinding()

    /**
     * Filled by the component in onAttach. Its state stream drives initObservers, and it receives
     * every selection made on this screen.
     */
    @Inject
    lateinit var viewModel: ConventionCollectiveViewModel

    /**
     * Its state stream validates the search fields, and its result stream carries the search
     * outcome and the pages fetched by loadPage.
     */
    @Inject
    lateinit var searchAgreementViewModel: OnePrevAgreementMultiParamSearchViewModel

    /**
     * Set only through injectView and used to show or hide the host's loader.
     */
    private lateinit var stateListener: OnePrevView
    /**
     * Holds the most recent list dialog so that onItemSelected can dismiss it. It is reassigned on
     * every DialogItemState.
     */
    private lateinit var itemDialog: Dialog

    /**
     * Rebuilt on every showInfoDialog call, so this field and the binding below only keep the last
     * info dialog.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    private lateinit var customAlertDialogViewBinding: CollectiveAgreementDialogBinding

    /**
     * Registered in onViewCreated before bindListeners, because two click listeners launch the
     * agreement search activity through it.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Page number for result paging. It starts at 1 and is reset to 1 whenever either region is
     * shown. The load-more link pre-increments it, so the first extra request asks for page 2.
     */
    private var stepCounter = 1

    /**
     * Replaced with a new adapter on every results render; onItemCheck refreshes whichever
     * instance is current.
     */
    private lateinit var agreementMultiParamSearchAdapter: ConventionCollectiveAdapter

    override fun onAttach(context: Context) {
        // Builds the component from the app-wide component and passes this instance to it before
        // super.onAttach, so the @Inject view models are set before any later callback reads them.
        DaggerOnePrevComponent.builder().appComponent(AppComponentHolder.component).build().navigateToProfessionalDetails(this)
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = SocialProtectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting first disables continue and hides the selected-agreement block before any
        // state arrives. The launcher is registered before the listeners that use it.
        resetConventionRegion()
        registerActivityLauncher()
        loadInitialData()
        initObservers()
        initFormObservers()
        initSearchObserver()
        bindListeners()
        trackScreen(
            "Offres", "Offres/assurances/prevoyance/souscription/etape 1 situation pro/protection sociale"
        )
    }

    /**
     * Halving the alpha shows the view as inactive alongside the disabled flag; enableView
     * reverses all three properties.
     */
    private fun disableView(view: View) {
        view.alpha = 0.5f
        view.isEnabled = false
        view.isActivated = false
    }

    private fun enableView(view: View) {
        view.alpha = 1.0f
        view.isEnabled = true
        view.isActivated = true
    }

    /**
     * Runs for the Invalid form state. It removes all three field errors at once and makes the
     * search button usable again.
     */
    private fun clearSearchErrors() {
        val searchForm = binding.disAgreeRegion
        searchForm.postalCodeInput.error = null
        searchForm.activityAreaValue.error = null
        searchForm.companyNameInput.error = null
        enableView(searchForm.searchButton)
    }

    /**
     * A new adapter receives only the given list, so each call, load-more included, shows exactly
     * `conventions`. If isLoadMore is true, the "more results" link shows and the not-found text
     * hides; if false, the reverse.
     */
    private fun showSearchResults(conventions: List<ConventionSearch>, isLoadMore: Boolean) {
        agreementMultiParamSearchAdapter = ConventionCollectiveAdapter { onItemCheck(it) }
        agreementMultiParamSearchAdapter.submitList(conventions)

        with(binding.disAgreeRegion) {
            progressBar.visibility = View.GONE
            searchFormGroup.visibility = View.GONE
            responseLayout.visibility = View.VISIBLE
            moreResultText.visibility = if (isLoadMore) View.VISIBLE else View.GONE
            agreementNotFoundText.visibility =
                if (!isLoadMore) View.VISIBLE else View.GONE
            resultRecyclerView.run {
                // Turning off nested scrolling lets the list move with the surrounding scroll
                // container instead of scrolling on its own.
                isNestedScrollingEnabled = false
                adapter = agreementMultiParamSearchAdapter
            }
        }
    }

    /**
     * The form stays hidden until showSearchResults or a form reset shows a layout again.
     */
    private fun showSearchProgress() {
        with(binding.disAgreeRegion) {
            progressBar.visibility = View.VISIBLE
            searchFormGroup.visibility = View.GONE
        }
    }

    /**
     * Not cancelable, so the only way out is OK, which dismisses the dialog and restores an
     * empty-result-free search form.
     */
    private fun showEmptySearchResultDialog() {
        AlertDialog.Builder(requireActivity()).setMessage(
                R.string.professional_situation_convention_collective_search_result_empty_message
            ).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissAndReset(dialog) }.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemCheck(conventionSearch: ConventionSearch) {
        // Marks the tapped result as the chosen agreement in the view model, passing its id and
        // label with isSelected set.
        viewModel.showAgreementIfFound(
            conventionSearch.id,
            conventionSearch.label,
            isSelected = true
        )
        // Continue becomes usable as soon as any result is picked.
        enableView(binding.continueButton)

        // Posted to the list's message queue, so the full refresh runs after the current click
        // handling finishes rather than inside it.
        binding.disAgreeRegion.resultRecyclerView.post {
            agreementMultiParamSearchAdapter.notifyDataSetChanged()
        }
    }

    private fun initFormObservers() {
        // repeatOnLifecycle with CREATED collects while the view lifecycle is at least created and
        // cancels when it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each takeIf yields the state or null, and also returns that same non-null value,
                // so the first match ends the elvis chain. Valid flags the activity area, Conflict
                // the company name, Pending the postal code, and Invalid clears errors. Any other
                // state only disables search. An error text stays on its field until an Invalid
                // state clears it.
                searchAgreementViewModel.state.collect { uiState ->
                    uiState.takeIf {
                        it is Valid
                    }?.also {
                        showBusinessLineError()
                    } ?: uiState.takeIf {
                        it is Conflict
                    }?.also {
                        showCompanyNameError()
                    } ?: uiState.takeIf {
                        it is Pending
                    }?.also {
                        showPostalCodeError()
                    } ?: uiState.takeIf {
                        it is Invalid
                    }?.also {
                        clearSearchErrors()
                    } ?: disableView(binding.disAgreeRegion.searchButton)
                }
            }
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED
            ) {
                // Same first-match chain for the main view model. For example, an
                // ActivityAreaUpdate writes its label into the activity area field, and EmptyState
                // hides the host loader while UnavailableState shows it. A state matching none of
                // the listed types only makes requiredRegimeValue visible.
                viewModel.state.collect { uiState ->
                    uiState.takeIf {
                        it is ReadyState
                    }?.also {
                        showErrorMessage((it as ReadyState).data)
                    } ?: uiState.takeIf {
                        it is DialogItemState
                    }?.also {
                        // This statement smart-casts `it`. The cast of dialogType to
                        // ProtectionParamKey throws ClassCastException if the state carries a
                        // different key type.
                        it as DialogItemState
                        showItemDialog(
                            it.data,
                            it.dialogType as ProtectionParamKey
                        )
                    } ?: uiState.takeIf {
                        it is ActivityAreaUpdate
                    }?.also {
                        setActivityAreaText((it as ActivityAreaUpdate).label)
                    } ?: uiState.takeIf {
                        it is MandatoryPlanUpdate
                    }?.also {
                        onValueSelected((it as MandatoryPlanUpdate).data)
                    } ?: uiState.takeIf {
                        it is AgreementUpdate
                    }?.also {
                        showConventionAgreed((it as AgreementUpdate).label)
                    } ?: uiState.takeIf {
                        it is DoneState
                    }?.also {
                        hideConventionDetails()
                    } ?: uiState.takeIf {
                        it is EmptyState
                    }?.also {
                        stateListener.hideLoader()
                    } ?: uiState.takeIf {
                        it is UnavailableState
                    }?.also {
                        stateListener.showLoader()
                    } ?: run { binding.requiredRegimeValue.visibility = View.VISIBLE }
                }
            }
        }
    }

    private fun initSearchObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED
            ) {
                // Loading matches first and has no action, so it ends the chain without change;
                // submitSearch has already shown the progress bar. Error opens the empty-result
                // dialog, and any state not listed falls through to the base class's generic error
                // dialog.
                searchAgreementViewModel.result.collect { uiState ->
                    uiState.takeIf {
                        it is Loading
                    } ?: uiState.takeIf {
                        it is Error
                    }?.also {
                        showEmptySearchResultDialog()
                    } ?: uiState.takeIf {
                        it is OnePrevAgreementSearchNotEmptyUiState
                    }?.also {
                        it as OnePrevAgreementSearchNotEmptyUiState
                        showSearchResults(it.data, it.isLoadMore)
                    } ?: super.showGenericErrorDialog()
                }
            }
        }
    }

    /**
     * Used by the OK button of the empty-result dialog, so dismissing it always brings the form
     * back.
     */
    private fun dismissAndReset(dialog: DialogInterface) {
        dialog.dismiss()
        resetSearchForm()
    }

    /**
     * Each of the three error helpers disables search before setting its field's message, so
     * search stays blocked until an Invalid state re-enables it.
     */
    private fun showBusinessLineError() {
        disableView(binding.disAgreeRegion.searchButton)
        binding.disAgreeRegion.activityAreaValue.error = getString(R.string.professional_situation_convention_collective_businessLine_error_message)
    }

    private fun showCompanyNameError() {
        disableView(binding.disAgreeRegion.searchButton)
        binding.disAgreeRegion.companyNameInput.error = getString(R.string.professional_situation_convention_collective_companyName_error_message)
    }

    private fun showPostalCodeError() {
        disableView(binding.disAgreeRegion.searchButton)
        binding.disAgreeRegion.postalCodeInput.error = getString(R.string.professional_situation_convention_collective_postalCode_error_message)
    }

    private fun resetSearchForm() {
        // Goes through showDisAgreeRegion, so the page counter and the selected agreement are
        // reset along with the form layout.
        showDisAgreeRegion(binding)
        binding.disAgreeRegion.apply {
            responseLayout.visibility = View.GONE
            searchFormGroup.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Puts the agreement block back to its unselected look: continue disabled, selection hidden
     * and emptied, chevron shown.
     */
    private fun resetConventionRegion() {
        with(binding) {
            disableView(continueButton)
            conventionSearchRegion.container.visibility = View.GONE
            conventionSearchRegion.conventionSelected.text = ""
            conventionSearchRegion.imageViewChevron.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the "no" answer: it clears any chosen agreement, restarts paging at 1 and shows the
     * search form. Disagree becomes green on white text; agree becomes white with dark text.
     */
    private fun showDisAgreeRegion(binding: SocialProtectionBinding) = with(binding) {
        resetConventionRegion()
        stepCounter = 1
        disAgreeRegion.rootContainer.visibility =
            View.VISIBLE

        conventionRegion.disagreeButton.setButtonColors(R.color.shamrockGreen, R.color.white)
        conventionRegion.agreeButton.setButtonColors(R.color.white, R.color.mineShaft)
    }

    /**
     * Handles the "yes" answer: it shows the agreement block without its update link and hides the
     * search form. Only then does it ask the view model for the agreement.
     */
    private fun showConventionAgreement(binding: SocialProtectionBinding) {
        stepCounter = 1
        binding.conventionSearchRegion.container.visibility =
            View.VISIBLE
        binding.conventionSearchRegion.updateSearch.visibility =
            View.GONE
        binding.disAgreeRegion.rootContainer.visibility = View.GONE
        binding.conventionRegion.agreeButton.setButtonColors(R.color.shamrockGreen, R.color.white)
        binding.conventionRegion.disagreeButton.setButtonColors(R.color.white, R.color.mineShaft)
        viewModel.showAgreement()
    }

    private fun bindListeners() {
        binding.run {
            requiredRegimeValue.setOnClickListener {
                trackButton(
                    "Prevoyance protection sociale - liste"
                )
                // The list that follows arrives as a state on viewModel.state; this click only
                // asks the view model.
                viewModel.showSocialProtection()
            }

            conventionSearchRegion.updateSearch.setOnClickListener {
                trackButton(
                    "Prevoyance protection sociale - modifier la recherche"
                )
                // The result of the search activity comes back through handleActivityResult.
                launcher.launch(CollectiveAgreementSearchActivity.createIntent(requireContext()))
            }

            continueButton.setOnClickListener {
                trackButton(
                    "Prevoyance etape1 protection sociale - continuer"
                )
                stateListener.hideLoader()
            }

            conventionSearchRegion.conventionSelected.setOnClickListener {
                trackButton(
                    "Prevoyance protection sociale - recherche conv collective"
                )
                launcher.launch(CollectiveAgreementSearchActivity.createIntent(requireContext()))
            }

            // Both info buttons share showInfoDialog and differ only in the title and description
            // strings passed.
            infoImageView.setOnClickListener {
                val title =
                    getString(R.string.professional_situation_social_protection_dialog_title)
                val description =
                    getString(R.string.professional_situation_social_protection_dialog_description)
                showInfoDialog(title, description)
            }

            conventionRegion.infoImageView.setOnClickListener {
                val title =
                    getString(R.string.professional_situation_convention_agreement_dialog_title)
                val description =
                    getString(R.string.professional_situation_convention_agreement_dialog_description)
                showInfoDialog(title, description)
            }

            conventionRegion.agreeButton.setOnClickListener {
                trackButton(
                    "Prevoyance protection sociale - conv collective oui"
                )
                showConventionAgreement(binding)
            }

            conventionRegion.disagreeButton.setOnClickListener {
                trackButton(
                    "Prevoyance protection sociale - conv collective non"
                )
                showDisAgreeRegion(binding)
            }

            //Search Form
            with(disAgreeRegion) {
                // Opening the activity area choice only asks the view model. The field is filled
                // later by an ActivityAreaUpdate state through setActivityAreaText.
                activityAreaValue.setOnClickListener { viewModel.showActivityAreas() }

                searchButton.setOnClickListener { submitSearch(binding) }

                moreResultText.setOnClickListener {
                    // Pre-increment: with the counter at 1, the first tap requests page 2 and the
                    // next tap requests page 3.
                    searchAgreementViewModel.loadPage(++stepCounter)
                }

                // Declaring that no listed agreement fits moves the user past the results.
                agreementNotFoundText.setOnClickListener {
                    trackButton("Prevoyance etape1 protection sociale - etape suivante")
                    stateListener.hideLoader()
                }

                updateMultiParamSearchText.setOnClickListener {
                    trackButton(
                        "Prevoyance protection sociale - modifier la recherche"
                    )
                    // Resets the selection and the page counter before clearing the fields.
                    showDisAgreeRegion(binding)
                    responseLayout.visibility = View.GONE
                    searchFormGroup.visibility = View.VISIBLE
                    // Each cleared field with a watcher fires afterTextChanged. These four calls
                    // therefore trigger three revalidations; the road field has no watcher.
                    activityAreaValue.setText("")
                    companyNameInput.setText("")
                    postalCodeInput.setText("")
                    roadInput.setText("")
                }

                // Each of the three watchers sends the full triple of activity area, company name
                // and postal code, with the fresh text of the edited field in its slot, so
                // validation always sees the current form. Only afterTextChanged does anything.
                postalCodeInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Argument order here is activity area, company name, postal code;
                        // searchMultiParam in submitSearch instead takes road before postal code.
                        searchAgreementViewModel.searchAgreement(
                            activityAreaValue.text.toString(),
                            companyNameInput.text.toString(),
                            s.toString()
                        )
                    }

                })

                activityAreaValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        searchAgreementViewModel.searchAgreement(
                            s.toString(),
                            companyNameInput.text.toString(),
                            postalCodeInput.text.toString()
                        )
                    }

                })

                companyNameInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        searchAgreementViewModel.searchAgreement(
                            activityAreaValue.text.toString(), s.toString(),
                            postalCodeInput.text.toString()
                        )
                    }

                })
            }

            // Replaces the continue listener set above
            continueButton.setOnClickListener {
                // Because this assignment runs last, a continue tap only calls
                // checkSocialProtection; the tracking call and hideLoader of the earlier listener
                // never run.
                viewModel.checkSocialProtection()
            }
        }
    }

    private fun setActivityAreaText(activityAreaLabel: String) {
        binding.disAgreeRegion.activityAreaValue.setText(activityAreaLabel)
    }

    private fun onValueSelected(valueParam: ValueParam) {
        // getItemLabel may return null, in which case nothing changes. A label is shown in
        // requiredRegimeValue through showErrorMessage.
        viewModel.getItemLabel(valueParam)?.also { activityAreaLabel -> showErrorMessage(activityAreaLabel) }
    }

    /**
     * Shows the chosen agreement label and its update link and hides the chevron. It colors only
     * the agree button and enables continue.
     */
    private fun showConventionAgreed(agreementIdLabel: String) = with(binding) {
        conventionSearchRegion.container.visibility = View.VISIBLE
        conventionSearchRegion.conventionSelected.text = agreementIdLabel
        conventionSearchRegion.updateSearch.visibility = View.VISIBLE
        conventionSearchRegion.imageViewChevron.visibility = View.GONE
        conventionRegion.agreeButton.setButtonColors(R.color.shamrockGreen, R.color.white)
        enableView(continueButton)
    }

    private fun showItemDialog(
        initialList: List<ValueParam>,
        dialogType: ProtectionParamKey
    ) {
        val context = requireContext()
        // Kept in the field so that onItemSelected can dismiss it after a tap.
        itemDialog = context.createItemDialog(
            dialogType = dialogType,
            list = initialList
        )
        itemDialog.show()
    }

    /**
     * An extension on Context so the dialog and its adapter use the given context. The adapter
     * gets the list, the dialog type and a reference to onItemSelected. The dialog is created here
     * but not shown.
     */
    private fun Context.createItemDialog(
        dialogType: ProtectionParamKey,
        list: List<ValueParam>
    ): AlertDialog {
        val commonChoiceDialogBinding =
            CommonChoiceDialogBinding.inflate(LayoutInflater.from(this), null, false).apply {
                recyclerView.adapter =
                    PrevoyanceItemAdapter(
                        context = this@createItemDialog,
                        items = list,
                        itemType = dialogType,
                        onClick = ::onItemSelected
                    )
            }
        val dialogBuilder =
            AlertDialog.Builder(this).setView(commonChoiceDialogBinding.root)
        return dialogBuilder.create()
    }

    private fun onItemSelected(
        valueParam: ValueParam,
        dialogType: ParamKey
    ) {
        // The dialog closes before the choice goes to the view model, so any dialog opened in
        // response is not stacked on this one.
        itemDialog.dismiss()
        viewModel.showUpdateFor(dialogType, valueParam)
    }

    /**
     * Writes the given text as the label of requiredRegimeValue and makes it visible. It then
     * calls showAgreement and checkAgreement on the view model, in that order.
     */
    private fun showErrorMessage(message: String) {
        binding.requiredRegimeValue.visibility = View.VISIBLE
        binding.requiredRegimeValue.text = message
        viewModel.showAgreement()
        viewModel.checkAgreement()
    }

    private fun hideConventionDetails() {
        // For DoneState: continue becomes usable and the agreement content, summary and
        // description are hidden.
        with(binding) {
            enableView(continueButton)
            conventionRegion.contentLayout.visibility = View.GONE
            binding.conventionCollectiveSummary.visibility = View.GONE
            binding.conventionCollectiveDescription.visibility = View.GONE
        }
    }

    override fun injectView(listener: OnePrevView) {
        // Called by the host to supply the listener used for the loader and the continue paths.
        this.stateListener = listener
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // Runs in the view's lifecycle scope, so the base dismissal and the form reset are tied to
        // the current view and are cancelled if it is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            super.dismissDialog(dialog)
            resetSearchForm()
        }
    }

    private fun loadInitialData() {
        // Requested before the collectors start, so whatever the view model emits in response
        // reaches the UI once collection begins.
        viewModel.showReady()
    }

    /**
     * Builds a new dialog each time. Its dismiss text closes only the dialog created by this call.
     */
    private fun showInfoDialog(title: String, description: String) {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        val inflater = LayoutInflater.from(context)
        customAlertDialogViewBinding = CollectiveAgreementDialogBinding.inflate(inflater, null, false)
        materialAlertDialogBuilder.setView(customAlertDialogViewBinding.root)

        customAlertDialogViewBinding.textViewTitle.setText(title)
        customAlertDialogViewBinding.textViewDescription.setText(description)

        val alertDialog = materialAlertDialogBuilder.show()

        customAlertDialogViewBinding.textViewDismiss.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Shows the progress bar first, then reads all four fields, road included. They are passed in
     * the order activity area, company name, road, postal code.
     */
    private fun submitSearch(binding: SocialProtectionBinding) = with(binding) {
        showSearchProgress()
        val activityArea = disAgreeRegion.activityAreaValue.text.toString()
        val companyName = disAgreeRegion.companyNameInput.text.toString()
        val postalCode = disAgreeRegion.postalCodeInput.text.toString()
        val road = disAgreeRegion.roadInput.text.toString()
        searchAgreementViewModel.searchMultiParam(activityArea, companyName, road, postalCode)
    }

    private fun registerActivityLauncher() {
        // StartActivityForResult hands the raw ActivityResult to handleActivityResult.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleActivityResult(result)
            }
    }

    /**
     * A cancelled search changes nothing. Either extra may be null, and both are passed on as
     * they are.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val agreementIdLabel = result.data?.getStringExtra("Param#228")
            val agreementLabel =
                result.data?.getStringExtra("Param#229")
            // Called without isSelected, unlike onItemCheck, with the id label first and the
            // agreement label second.
            viewModel.showAgreementIfFound(agreementIdLabel, agreementLabel)
        }
    }

    /**
     * The background is tinted from a color state list, and the text gets a single resolved color;
     * both arguments are color resource ids.
     */
    private fun MaterialButton.setButtonColors(backgroundColor: Int, textColor: Int) {
        val buttonBackground = ContextCompat.getColorStateList(requireContext(), backgroundColor)
        setBackgroundTintList(buttonBackground)

        val colorThatWasPickedUp = ContextCompat.getColor(requireContext(), textColor)
        setTextColor(colorThatWasPickedUp)
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all data arrives through injection and the view
         * models.
         */
        fun newInstance() = OnePrevSocialProtectionFragment()
    }

    /**
     * Returns the current value, then increments it. With the counter at 1, a call returns 1 and
     * leaves 2. The counter is shared with paging, so load-more taps also change what this
     * returns.
     */
    fun nextStep(): Int {
        return stepCounter++
    }
}
