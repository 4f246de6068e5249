/*
 * Shows the contract information list for this sign process step and wires its buttons to the
 * injected controller. onAttach builds the step's component through the app's scope manager and
 * lets it fill controller and fileProvider before the base class attaches. onCreateView inflates
 * the layout and binds the footer, and onViewCreated sets up the list and makes the first
 * controller call. Controller work runs off the main thread through contextSwitcher, and the view
 * callbacks it triggers switch back with runOnMain before touching views. The ViewFlipper toggles
 * between content (child 0) and the loader (child 1): each request shows 1, and the list,
 * synthesis, hideLoader and error callbacks show 0.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.helpers.FileOpener
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.econsentement.ConsentView
import fr.lorveto.econsentement.ConsentViewListener
import fr.lorveto.econsentement.cancelcontract.CancelContractViewHolder
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationViewHolder
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationView
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.ContractInformationActions
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellEssentialInformationsFooterBinding
import net.norvemex.mescomptes.databinding.CheckContractInformationsFragmentBinding
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessCancelContractFragment
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.adapter.CheckContractInformationAdapter
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel.SignProcessCancelConfirmationActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Sign process step 2: the contract's information (signatory, holders, contract fields and, when
 * available, the information synthesis PDF) to check before validating. Continue confirms the check
 * (the activity then moves to the next step); the cancel button offers cancel or renounce, as on
 * step 1.
 */
class SignProcessCheckContractInformationStepFragment : SignProcessCancelContractFragment(), ConsentView,
    CheckContractInformationView {

    /** Set by CheckContractInformationMembersInjector. */
    lateinit var controller: ContractInformationActions

    /** Set by CheckContractInformationMembersInjector. */
    lateinit var fileProvider: FileUriProvider

    /**
     * Set only through setListener and read by onDismiss, so setListener must have run before the
     * check is confirmed, or the lateinit access throws.
     */
    private lateinit var listener: ConsentViewListener

    /**
     * Tied to this fragment's lifecycle: runOnBackground moves controller calls off the main
     * thread and runOnMain brings view updates back onto it.
     */
    override val contextSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * Reads binding on first use, so nothing may touch viewFlipper before onCreateView has set
     * binding; the first value is kept after that.
     */
    override val viewFlipper: ViewFlipper by lazy { binding.viewFlipper }

    private lateinit var binding: CheckContractInformationsFragmentBinding

    /**
     * An included layout inside binding.root holding the continue and cancel buttons, which
     * onViewCreated and showConfirmation or showRedirect wire up.
     */
    private lateinit var footer: CellEssentialInformationsFooterBinding

    /**
     * Created in onViewCreated; showInformations uses it, so onViewCreated must have run before
     * that callback.
     */
    private lateinit var adapter: CheckContractInformationAdapter

    override fun onAttach(context: Context) {
        // Injection comes first, so the controllers are set before any base-class code uses them.
        AppComponentHolder.component.scopeManager
            .get(SignProcessComponentFactory::class.java)
            .createCheckContractInformationComponent(
                CheckContractInformationViewHolder(this),
                CancelContractViewHolder(this)
            )
            .accept(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckContractInformationsFragmentBinding.inflate(inflater, container, false)
        // Looks the footer up by id inside the inflated root, so the layout must contain that id
        // or bind fails.
        footer = CellEssentialInformationsFooterBinding.bind(binding.root.findViewById(R.id.checkContractInformationsFooter))
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/informations contrat")
        // The adapter's callback is the synthesis row tap, which goes to onSynthesisClick.
        adapter = CheckContractInformationAdapter(requireContext()) { onSynthesisClick() }
        binding.checkContractInformationsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.checkContractInformationsRecyclerView.adapter = adapter
        footer.continueButton.setText(getString(R.string.common_continue))
        // Continue shows the loader and asks the controller to load information off the main
        // thread; the outcome comes back through the view callbacks below.
        footer.continueButton.setOnClickListener {
            viewFlipper.displayedChild = 1
            contextSwitcher.runOnBackground { controller.loadInformation() }
        }
        // Child 1 (the loader) is shown until the information list or an error arrives.
        viewFlipper.displayedChild = 1
        // Runs on each view creation, with the loader already shown; it stays up until a callback
        // sets the flipper back to child 0.
        contextSwitcher.runOnBackground {
            controller.cancelAndContinue()
        }
    }

    /**
     * Shows the loader while the controller works on the synthesis; showSynthesisFile and
     * showError both put the content back.
     */
    private fun onSynthesisClick() {
        viewFlipper.displayedChild = 1
        contextSwitcher.runOnBackground {
            controller.openSynthesis()
        }
    }

    override fun setListener(listener: ConsentViewListener) {
        this.listener = listener
    }

    /**
     * Replaces the adapter's items, then reveals the list. Both happen on the main thread because
     * the controller calls in from a background context.
     */
    override fun showInformations(information: List<InformationItem>) {
        contextSwitcher.runOnMain {
            adapter.setItems(information)
            viewFlipper.displayedChild = 0
        }
    }

    override fun showSynthesisFile(file: FileReference) {
        contextSwitcher.runOnMain {
            viewFlipper.displayedChild = 0
            // The loader is hidden first, so the list is showing when the user comes back from the
            // file; the file is titled with the information synthesis string.
            FileOpener(requireContext()).openFile(file, resources.getString(R.string.econsentement_informationSynthesis))
        }
    }

    override fun hideLoader() {
        contextSwitcher.runOnMain {
            viewFlipper.displayedChild = 0
        }
    }

    /** The check is confirmed: the activity moves on to the next step. */
    override fun onDismiss() {
        contextSwitcher.runOnMain {
            // Forwards to the consent listener; this fragment's flipper is left as it is.
            listener.hideLoader()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        contextSwitcher.runOnMain {
            // The dialog is shown first, then the content replaces the loader behind it.
            super.showErrorDialog(errorDisplayModel)
            viewFlipper.displayedChild = 0
        }
    }

    /** Not self-care: the cancel button opens the cancel pop-up. */
    override fun showConfirmation() {
        contextSwitcher.runOnMain {
            // This and showRedirect each replace the cancel button's label and click handler, so
            // whichever runs last decides what the button does; both log the same button tag.
            footer.cancelButton.text = resources.getString(R.string.econsentement_cancel_button)
            footer.cancelButton.setOnClickListener {
                trackButton("Annuler demande - informations contrat")
                showCancelContractPopUp()
            }
        }
    }

    /** Self-care: the cancel button opens the renounce pop-up. */
    override fun showRedirect() {
        contextSwitcher.runOnMain {
            footer.cancelButton.text = resources.getString(R.string.econsentement_renounce_button)
            footer.cancelButton.setOnClickListener {
                trackButton("Annuler demande - informations contrat")
                showAbandonContractPopUp()
            }
        }
    }

    /** Cancelled with notification (sign later). */
    override fun showSuccess() {
        contextSwitcher.runOnMain {
            // Each of the three outcomes opens the same confirmation activity, each through its
            // own intent factory.
            startActivity(SignProcessCancelConfirmationActivity.createSignLaterIntent(requireContext()))
        }
    }

    /** Cancelled. */
    override fun hideProgress() {
        contextSwitcher.runOnMain {
            startActivity(SignProcessCancelConfirmationActivity.createCancelIntent(requireContext()))
        }
    }

    /** Renounced. */
    override fun showAbandoned() {
        contextSwitcher.runOnMain {
            startActivity(SignProcessCancelConfirmationActivity.createRenounceIntent(requireContext()))
        }
    }

    companion object {
        /**
         * Takes no arguments, and the fragment reads none.
         */
        fun newInstance(): SignProcessCheckContractInformationStepFragment {
            return SignProcessCheckContractInformationStepFragment()
        }
    }
}
