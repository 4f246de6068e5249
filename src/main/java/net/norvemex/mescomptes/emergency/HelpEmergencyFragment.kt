/*
 * Runs the help and emergency hub screen. onAttach builds the dependency graph, onCreateView
 * inflates the layout, and onViewCreated shows flipper child 1 and starts a presenter call on a
 * background coroutine. The presenter answers through the HelpEmergencyView callbacks. Every
 * callback shown here switches to main before it touches views or starts activities, and
 * showHelpEmergency binds each hub entry and moves the flipper to child 0. A tap on a bound entry
 * goes through handleEntry, which turns its HelpEmergencyAction into a tracked activity launch, a
 * dialog or another presenter call.
 */
package net.norvemex.mescomptes.emergency

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyAction
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyEntryViewModel
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyPresenter
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyView
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyViewModel
import fr.lorveto.android.common.emergency.helpemergency.HelpEmergencyScreen
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.cards.HomeNavigator
import net.norvemex.mescomptes.checkopposition.CheckOppositionActivity
import net.norvemex.mescomptes.databinding.FragmentHelpEmergencyBinding
import net.norvemex.mescomptes.emergency.atmfinder.AtmFinderActivity
import net.norvemex.mescomptes.emergency.insurancehelp.HelpInsuranceActivity
import net.norvemex.mescomptes.emergency.soscard.CardSOSActivity
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1Activity
import net.norvemex.mescomptes.smartcontestation.SmartContestationIntroductionActivity
import net.norvemex.mescomptes.ui.PopUpTitleTextView
import net.norvemex.mescomptes.ui.hub.HubEntryView
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.helpandservices.WebViewHelpAndServicesActivity
import net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cWebViewActivity

class HelpEmergencyFragment : BaseHomeFragment(), HelpEmergencyView {
    /**
     * Created from the fragment itself when the fragment is constructed. All runOnBackground and
     * runOnMain calls in this class go through this one instance.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * Assigned in onCreateView. onViewCreated and every runOnMain block read it, so they depend on
     * onCreateView having already run.
     */
    private var binding: FragmentHelpEmergencyBinding by viewBinding()

    /**
     * Lateinit: it is usable only after the component built in onAttach has run. Any use before
     * that throws.
     */
    @Inject
    lateinit var controller: HelpEmergencyPresenter

    @Inject
    lateinit var cardListNavigator: HomeNavigator

    override fun onAttach(context: Context) {
        // Built before super.onAttach, so the injected fields are meant to be ready before any
        // later lifecycle callback uses them. HelpEmergencyScreen wraps this fragment as the view
        // side of the module.
        EmergencyComponent.builder()
            .setAppComponent(AppComponentHolder.component)
            .setHelpEmergencyModule(HelpEmergencyScreen(this))
            .build()
            .onAction(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpEmergencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from any activity launched here records the URGENCE
        // screen again.
        batchWrapper.trackScreen(BatchScreen.URGENCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cancel-card entry has a fixed listener that goes home through the navigator.
        // showHelpEmergency never binds it, so its visibility is not driven by the view model.
        binding.cancelCardEntryView.setOnClickListener {
            trackButton("Aide opposer une carte")
            cardListNavigator.navigateToHome(requireContext())
        }
        // This entry opens the partner-banks web view. The FIND_AGENCY action opens
        // AtmFinderActivity instead.
        binding.searchAtmEntryView.setOnClickListener {
            trackButton("Aide retirer gratuitement a etranger")
            startActivity(WebViewActivity.createIntent(requireContext(), ServiceEndpoint.PARTNER_BANKS))
        }
        // Child 1 stays visible until showHelpEmergency has bound every entry and switches the
        // flipper to child 0.
        binding.flipper.displayedChild = 1
        // This is the only presenter call made when the view is created. The entries bound from
        // the view model have no click handler until showHelpEmergency runs.
        coroutineSwitcher.runOnBackground {
            controller.openCarInsurance()
        }
    }

    /**
     * Shared by all nine view-model entries. Calling it again for the same view replaces that
     * view's click listener.
     */
    private fun bindEntryView(view: HubEntryView, viewModel: HelpEmergencyEntryViewModel) {
        // Visibility comes from isVisible in the entry's view model; the entry is not hidden or
        // shown anywhere else in this class.
        view.setVisibilityOr(viewModel.isVisible)
        // The action is read from viewModel when the tap happens. Any action value, including
        // FEATURE_DISABLED, is routed by handleEntry.
        view.setOnClickListener { handleEntry(viewModel.action) }
    }

    override fun showError() {
        // The presenter may call this from its background coroutine, so the dialog is posted to
        // main.
        coroutineSwitcher.runOnMain {
            showInfoDialog()
        }
    }

    override fun showHelpEmergency(viewModel: HelpEmergencyViewModel) {
        coroutineSwitcher.runOnMain {
            bindEntryView(binding.cardSosEntryView, viewModel.sosCard)
            bindEntryView(binding.cancelDebitEntryView, viewModel.cancelDebit)
            bindEntryView(binding.insuranceHelpEntryView, viewModel.insuranceHelp)
            bindEntryView(binding.searchAgencyEntryView, viewModel.findAgency)
            bindEntryView(binding.cancelCheckEntryView, viewModel.cancelCheck)
            bindEntryView(binding.cancelBankCardTransactionEntryView, viewModel.cancelCardTransaction)
            bindEntryView(binding.assistanceEntryView, viewModel.digitalAssistance)
            bindEntryView(binding.endContractEntryView, viewModel.endContract)
            bindEntryView(
                binding.assuranceAndAssistanceTravelEntryView,
                viewModel.assuranceAndAssistanceTravel
            )
            // This is the only place that leaves child 1. If the presenter never calls
            // showHelpEmergency, the fragment stays on child 1.
            binding.flipper.displayedChild = 0
        }
    }

    override fun openUrl(url: String) {
        coroutineSwitcher.runOnMain {
            // Analytics receives the raw URL. The callback is what actually opens the browser.
            val uri = Uri.parse(url)
            // Analytics hands back the URL with the visitor id appended
            val callback = { urlWithVisitorId: String ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }
            analytics.handleUrl(uri, callback)
        }
    }

    override fun openWebViewUrl(url: String) {
        coroutineSwitcher.runOnMain {
            // The same button label is tracked whatever URL the presenter passes.
            trackButton("Aide signaler probleme appli")
            startActivity(
                WebViewHelpAndServicesActivity.createIntent(
                    requireContext(),
                    url,
                    getString(R.string.prehome_menu_assistance)
                )
            )
        }
    }

    private fun handleEntry(action: HelpEmergencyAction) {
        // Used as a statement over the enum. Each branch either starts work itself or hands off to
        // a helper below.
        when (action) {
            HelpEmergencyAction.SOS_CARD -> openCardSos()
            HelpEmergencyAction.CANCEL_DEBIT -> openDebitOpposition()
            HelpEmergencyAction.INSURANCE_HELP -> openInsuranceHelp()
            HelpEmergencyAction.FIND_AGENCY -> openAtmFinder()
            HelpEmergencyAction.CANCEL_CHECK -> openCheckOpposition()
            HelpEmergencyAction.END_CONTRACT -> endContract()
            HelpEmergencyAction.CANCEL_CARD_TRANSACTION -> openSmartContestation()
            HelpEmergencyAction.DIGITAL_ASSISTANCE -> handleDigitalAssistance()
            // The button is tracked here. The dialog then tracks its own screen, so one tap
            // records two events.
            HelpEmergencyAction.ASSURANCE_AND_ASSISTANCE_TRAVEL -> {
                trackButton("Aide et urgence - assurance voyage SPB")
                showAssuranceAndAssistanceTravelAlertDialog()
            }
            // Tapping a disabled entry shows the same dialog the presenter triggers through
            // showError.
            HelpEmergencyAction.FEATURE_DISABLED -> showInfoDialog()
        }
    }

    private fun showAssuranceAndAssistanceTravelAlertDialog() {
        trackScreen("Aide", "Aide/assurance voyage SPB")
        // Because the dialog is not cancelable, back or an outside tap do not close it. Only the
        // two buttons do.
        AlertDialog.Builder(requireContext())
            .setCustomTitle(PopUpTitleTextView(requireContext(), R.string.assistance_travel_pop_up_title))
            .setMessage(R.string.assistance_travel_pop_up_content)
            .setCancelable(false)
            .setPositiveButton(R.string.assistance_travel_pop_up_positive_button) { _, _ ->
                trackButton("Aide - assistance voyage popin - redirection espace assurance SPB")
                // The presenter call moves off main. Its answer comes back through one of the
                // runOnMain callbacks.
                coroutineSwitcher.runOnBackground {
                    controller.openHomeInsurance()
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun handleDigitalAssistance() {
        // Unlike most entries, this one tracks nothing here. It only asks the presenter, which
        // answers through a view callback.
        coroutineSwitcher.runOnBackground {
            controller.openKeyInsurance()
        }
    }

    private fun openInsuranceHelp() {
        trackButton("Contacter assistance assurance")
        startActivity(HelpInsuranceActivity.createIntent(requireContext()))
    }

    private fun endContract() {
        // This is the only presenter call made directly on the calling thread instead of through
        // runOnBackground. No button is tracked.
        controller.openHelpCenter()
    }

    private fun openCheckOpposition() {
        trackButton("Aide opposer un cheque")
        startActivity(CheckOppositionActivity.newIntent(requireContext()))
    }

    private fun openDebitOpposition() {
        trackButton("Aide opposer un prelevement")
        val intent = OpposedDebitStep1Activity.newIntent(requireContext())
        startActivity(intent)
    }

    private fun openCardSos() {
        trackButton("Aide acces assistant carte")
        val intent = CardSOSActivity.createIntent(requireContext())
        startActivity(intent)
    }

    private fun openAtmFinder() {
        trackButton("Aide rechercher une agence")
        startActivity(AtmFinderActivity.createIntent(requireContext()))
    }

    private fun openSmartContestation() {
        // No trackButton call, unlike the other activity launches in this class.
        startActivity(SmartContestationIntroductionActivity.createIntent(requireContext(), 0))
    }

    override fun showResiliationUrl(resiliationUrl: String?) {
        coroutineSwitcher.runOnMain {
            // A null URL does nothing: no activity starts and no error is shown.
            resiliationUrl?.let {
                // Wraps the built intent in a new Intent copy before starting it.
                Intent(
                    R3cWebViewActivity.buildIntent(requireContext(), it)
                ).let { intent -> startActivity(intent) }
            }
        }

    }

    companion object {
        /**
         * JvmStatic makes newInstance callable as a static method from Java.
         */
        @JvmStatic
        fun newInstance() = HelpEmergencyFragment()
    }
}
