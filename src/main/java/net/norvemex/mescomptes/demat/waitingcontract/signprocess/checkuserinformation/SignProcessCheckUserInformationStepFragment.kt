/*
 * Screen step that shows the user's phone numbers and e-mail addresses in two dropdowns and reacts
 * to callbacks from injected presenters. In onAttach a component is built from four view holders
 * that each wrap this fragment, and it fills the injected presenters. User actions and view
 * creation call a presenter on a background context, and each presenter callback moves back to the
 * main thread through contextSwitcher before it touches views. Child 1 of the flipper is shown
 * while a request runs, and callbacks switch to child 0 or open another activity. binding must be
 * set in onCreateView before viewFlipper is first read.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import fr.lorveto.econsentement.ConsentView
import fr.lorveto.econsentement.ConsentViewListener
import fr.lorveto.econsentement.cancelcontract.CancelContractViewHolder
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationViewHolder
import fr.lorveto.econsentement.checkuserinformation.PdfViewHolder
import fr.lorveto.econsentement.checkuserinformation.SelectionViewHolder
import fr.lorveto.econsentement.checkuserinformation.infrastructure.CancelPresenter
import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationView
import fr.lorveto.econsentement.checkuserinformation.infrastructure.SignProcessCheckUserInformationViewModel
import fr.lorveto.econsentement.checkuserinformation.infrastructure.ContactPresenter
import fr.lorveto.econsentement.checkuserinformation.infrastructure.ContractPresenter
import fr.lorveto.econsentement.checkuserinformation.infrastructure.DropDownItemViewModel
import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfView2
import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.EconsentementCheckUserInformationBinding2
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessCancelContractFragment
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel.SignProcessCancelConfirmationActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.dropdown.DropdownItem

/**
 * Sign process step where the user selects the phone number and the e-mail address to use, and can open the terms and conditions.
 */
class SignProcessCheckUserInformationStepFragment : SignProcessCancelContractFragment(), ConsentView, CheckUserInformationView, SelectionView,
    PdfView2 {

    /**
     * Its onCancel is called once per onViewCreated, on the background context.
     */
    @Inject
    lateinit var controller: CancelPresenter

    /**
     * Receives the id of each phone number or e-mail address the user picks in the dropdowns.
     */
    @Inject
    lateinit var fieldController: ContactPresenter

    /**
     * Asked to produce the terms document, which comes back through displayPdf.
     */
    @Inject
    lateinit var cguPdfController: ContractPresenter

    /**
     * Set only through setListener, and lateinit: a click handler or dismissDialog that runs
     * before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ConsentViewListener

    /**
     * Created at construction and tied to this fragment's lifecycle; every view-facing callback
     * below goes through its runOnMain.
     */
    override val contextSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * Lazy, so the first read must come after onCreateView has assigned binding.
     */
    override val viewFlipper: ViewFlipper by lazy { binding.flipper }

    private var binding: EconsentementCheckUserInformationBinding2 by viewBinding()

    /**
     * Builds the step component from view holders wrapping this fragment and applies its result to
     * this fragment, all before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        AppComponentHolder.component.scopeManager
            .get(SignProcessComponentFactory::class.java)
            .createCheckUserInformationComponent(
                CheckUserInformationViewHolder(this),
                SelectionViewHolder(this),
                PdfViewHolder(this),
                CancelContractViewHolder(this)
            )
            .onResult(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and without the container, so the root
        // is returned unattached.
        binding = EconsentementCheckUserInformationBinding2.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/coordonnees")
        // Child 1 is shown before the background request, and later callbacks such as
        // showUserInformation or showError switch back to child 0.
        viewFlipper.displayedChild = 1
        initListeners()
        contextSwitcher.runOnBackground {
            controller.onCancel()
        }
    }

    /**
     * Non-cancelable dialog with a fixed fallback message, whose OK button has a null listener and
     * so only closes it.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.common_ws_generic_error_message_fallback)
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok_capitalized, null)
            .show()
    }

    /**
     * Wires four click targets, and each handler ignores the clicked view.
     */
    private fun initListeners() {
        binding.buttonInclude.continueButton.setOnClickListener {
            onSignOnlineClick(it)
        }
        binding.econsentementCheckUserInformationContactButton.setOnClickListener {
            onRenounceClick(it)
        }
        binding.econsentementCheckUserInformationContactUsTextView.setOnClickListener {
            onCancelClick(it)
        }
        binding.econsentementCheckUserInformationTermsAndConditionsTextView.setOnClickListener {
            onCguLinkClick(it)
        }
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.showLoader()
    }

    /**
     * Flips to child 1 first, because displayPdf flips back to child 0 once the presenter answers.
     */
    private fun onCguLinkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewFlipper.displayedChild = 1
        contextSwitcher.runOnBackground {
            cguPdfController.confirm()
        }
    }

    private fun onSignOnlineClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.hideLoader()
    }

    private fun onRenounceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.showLoader()
    }

    /**
     * Copies only id and label into the dropdown item.
     */
    private fun DropDownItemViewModel.toDropdownItem(): DropdownItem {
        return DropdownItem(id, label)
    }

    /**
     * Runs the base dismissal first, then notifies the listener of success.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        listener.onSuccess()
    }

    override fun setListener(listener: ConsentViewListener) {
        this.listener = listener
    }

    /**
     * Shows the fallback dialog, then changes only the selected e-mail item without replacing the
     * list.
     */
    override fun showSelectedMail(selectedMail: DropDownItemViewModel) {
        contextSwitcher.runOnMain {
            showErrorDialog()
            binding.mailDropdownEditTextView.apply {
                setNewSelectedItem(selectedMail.toDropdownItem())
            }
        }
    }

    /**
     * Same as showSelectedMail, applied to the phone number dropdown.
     */
    override fun showSelectedPhone(selectedPhoneNumber: DropDownItemViewModel) {
        contextSwitcher.runOnMain {
            showErrorDialog()
            binding.phoneNumberDropdownEditTextView.apply {
                setNewSelectedItem(selectedPhoneNumber.toDropdownItem())
            }
        }
    }

    /**
     * Shows the fallback dialog and flips to child 0.
     */
    override fun closeScreen() {
        contextSwitcher.runOnMain {
            showErrorDialog()
            viewFlipper.displayedChild = 0
        }
    }

    /**
     * Opens the confirmation activity with its sign-later intent.
     */
    override fun showSuccess() {
        contextSwitcher.runOnMain {
            startActivity(SignProcessCancelConfirmationActivity.Factory.createSignLaterIntent(requireContext()))
        }
    }

    /**
     * Relabels the shared cancel button, and its click logs the tap before opening the
     * cancel-contract pop-up.
     */
    override fun showConfirmation() {
        contextSwitcher.runOnMain {
            binding.buttonInclude.apply {
                cancelButton.text = resources.getString(R.string.econsentement_cancel_button)
                cancelButton.setOnClickListener {
                    trackButton("Annuler demande - coordonnees")
                    showCancelContractPopUp()
                }
            }
        }
    }

    /**
     * Same button as in showConfirmation with a different label, and its click opens the abandon
     * pop-up instead; whichever callback runs last sets the active listener.
     */
    override fun showRedirect() {
        contextSwitcher.runOnMain {
            binding.buttonInclude.apply {
                cancelButton.text = resources.getString(R.string.econsentement_renounce_button)
                cancelButton.setOnClickListener {
                  trackButton("Annuler demande - coordonnees")
                  showAbandonContractPopUp()
                }
            }
        }
    }

    /**
     * Calls the base class's showErrorDialog, which takes an ErrorDisplayModel and is not the
     * private no-argument one.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        contextSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
            viewFlipper.displayedChild = 0
        }
    }

    /**
     * Fills both dropdowns with their lists and preselected items. Each selection callback asserts
     * the picked item with !!, so a null item throws, then sends its id from the background
     * context.
     */
    override fun showUserInformation(viewModel: SignProcessCheckUserInformationViewModel) {
        contextSwitcher.runOnMain {
            binding.phoneNumberDropdownEditTextView.apply {
                setItems(viewModel.phoneNumbers.map { it.toDropdownItem() }, viewModel.selectedNumber.toDropdownItem()) {
                    contextSwitcher.runOnBackground {
                        fieldController.onPhoneSubmitted(it!!.id)
                    }
                }
            }
            binding.mailDropdownEditTextView.apply {
                setItems(viewModel.mails.map { it.toDropdownItem() }, viewModel.selectedMail.toDropdownItem()) {
                    contextSwitcher.runOnBackground {
                        fieldController.onMailSubmitted(it!!.id)
                    }
                }
            }
            // Paper-signing layout visibility follows viewModel.canSignWithPaper.
            binding.econsentementCheckUserInformationSignPaperLayout.setVisibilityOr(viewModel.canSignWithPaper)
            viewFlipper.displayedChild = 0
        }
    }

    /**
     * Opens the confirmation activity with its cancel intent.
     */
    override fun hideProgress() {
        contextSwitcher.runOnMain {
            startActivity(SignProcessCancelConfirmationActivity.Factory.createCancelIntent(requireContext()))
        }
    }

    /**
     * Opens the confirmation activity with its renounce intent.
     */
    override fun showAbandoned() {
        contextSwitcher.runOnMain {
            startActivity(SignProcessCancelConfirmationActivity.Factory.createRenounceIntent(requireContext()))
        }
    }

    /**
     * Flips back to child 0 and hands the file, along with the no-PDF message string, to
     * FileIntentLauncher.
     */
    override fun displayPdf(pdf: FileReference) {
        contextSwitcher.runOnMain {
            viewFlipper.displayedChild = 0
            FileIntentLauncher(requireContext()).openFile(
                pdf,
                resources.getString(R.string.econsentement_check_user_information_step_see_terms_and_conditions_no_pdf_file)
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, so the new fragment gets no arguments bundle.
         */
        fun newInstance(): SignProcessCheckUserInformationStepFragment {
            return SignProcessCheckUserInformationStepFragment()
        }
    }
}
