/*
 * Runs a stepped contract-signing flow inside one fragment container, with a stepper header that
 * follows the current step. onCreate injects dependencies from a scoped component, shows the first
 * step and starts long polling for the contract in the background. Controller callbacks arrive
 * through the view interfaces below and are switched to the main thread before touching the UI.
 * The mutable steps list and stepIndex are the shared state: hideLoader moves forward, the back
 * button moves backward, and a polling error removes the loading entry. Leaving the flow finishes
 * the task affinity and disposes the scoped component.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import fr.lorveto.android.common.contracts.DefaultPermissionContract
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.econsentement.ConsentView
import fr.lorveto.econsentement.ConsentViewListener
import fr.lorveto.econsentement.longpolling.LongPollingViewHolder
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingController
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingView
import fr.lorveto.econsentement.validatecontract.ContractActionViewHolder
import fr.lorveto.econsentement.validatecontract.ContractDetailViewHolder
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailActions
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailView
import fr.lorveto.econsentement.validatecontract.infrastructure.ContractDocumentView
import fr.lorveto.econsentement.validatecontract.infrastructure.PdfController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import kotlin.math.min

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.EconsentementV2SignProcessActivityBinding
import net.norvemex.mescomptes.demat.waitingcontract.certificate.CertificateDetailActivity
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.SignProcessCheckContractInformationStepFragment
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation.SignProcessCheckUserInformationStepFragment
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.SignProcessConfirmationActivity
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.error.SignProcessErrorActivity
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.loading.LoadingStepFragment
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract.SignProcessValidateContractStepFragment
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

/**
 * Acts as the listener for every consent fragment and as the view for the long-polling,
 * contract-document and certificate-detail controllers.
 */
class SignProcessActivity : GreenActivity(),
  ConsentViewListener,
  LongPollingView,
  ContractDocumentView,
  CertificateDetailView {
  companion object {
    private const val CONTRACT_PARAM = "PARAM#1"

    /**
     * The id stored under CONTRACT_PARAM is required, because contractId reads it with
     * requireStringExtra.
     */
    fun createIntent(context: Context, contractId: String) =
      Intent(context, SignProcessActivity::class.java).putExtra(
        CONTRACT_PARAM,
        contractId
      )
  }

  @Inject
  lateinit var controller: LongPollingController

  @Inject
  lateinit var certificationController: CertificateDetailActions

  @Inject
  lateinit var pdfController: PdfController

  @Inject
  lateinit var fileProvider: FileUriProvider

  private lateinit var stepHeaderViewController: StepperView

  /**
   * Index into steps of the fragment on screen; it starts at 0, which matches the fragment that
   * showCheckUserInformation puts up in onCreate.
   */
  private var stepIndex = 0

  private lateinit var checkPermissionsDownloadPdf: ActivityResultLauncher<Unit>

  private lateinit var binding: EconsentementV2SignProcessActivityBinding

  /**
   * Each entry pairs the stepper header data with the fragment class for that step. Fragments are
   * created reflectively with newInstance, so each class needs a public no-argument constructor.
   * The last two entries share a title and number, so the loading and validation steps show the
   * same header.
   */
  private val steps = mutableListOf<Pair<Step, Class<out Fragment>>>(
    Step(R.string.econsentement_check_user_information_step_title, R.string.econsentement_step_number_1_3) to SignProcessCheckUserInformationStepFragment::class.java,
    Step(R.string.econsentement_check_contract_information_step_title, R.string.econsentement_step_number_2_3) to SignProcessCheckContractInformationStepFragment::class.java,
    Step(R.string.econsentement_validate_contract_step_title, R.string.econsentement_step_number_3_3) to LoadingStepFragment::class.java,
    Step(R.string.econsentement_validate_contract_step_title, R.string.econsentement_step_number_3_3) to SignProcessValidateContractStepFragment::class.java
  )

  private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

  /**
   * Lazy, so the extra is read only on first use, after the activity has its intent.
   */
  private val contractId: String by lazy {
    intent.requireStringExtra(CONTRACT_PARAM)
  }

  private fun showPreviousStep() {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.setCustomAnimations(
      R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right, 0, 0
    )
    // A new fragment instance is created on every move, so a step's fragment state is not carried
    // across navigation.
    transaction.replace(R.id.fragmentContainer, steps[stepIndex].second.newInstance())
    transaction.commit()
    stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
  }

  private fun showNextStep() {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.setCustomAnimations(
      R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left, 0, 0
    )
    transaction.replace(R.id.fragmentContainer, steps[stepIndex].second.newInstance())
    transaction.commit()
    stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
  }

  /**
   * Advances one step, capped at the last index. From index 1 it becomes min(3, 2) = 2, the
   * loading step. At index 3 it stays at 3, and the last step is replaced by a fresh instance.
   */
  override fun hideLoader() {
    stepIndex = min(
      steps.size - 1,
      stepIndex + 1
    )
    showNextStep()
  }

  /**
   * Every ConsentView fragment attached here gets this activity as its listener, which is how
   * onSuccess and onBack reach it.
   */
  override fun onAttachFragment(fragment: Fragment) {
    if (fragment is ConsentView) {
      fragment.setListener(this)
    }
  }

  private fun showCheckUserInformation() {
    val fragment = SignProcessCheckUserInformationStepFragment.newInstance()
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.fragmentContainer, fragment)
    transaction.commit()
  }

  override fun onBackPressed() {
    // Any back press hides the top-level menu items. At index 0 the flow is left through
    // onCancelled; otherwise the index drops by one and the previous fragment slides in from the
    // left.
    setMenuItemsVisible(false)
    if (stepIndex == 0) onCancelled() else {
      stepIndex--
      showPreviousStep()
    }
  }

  /**
   * Shows every top-level menu item again and cancels authentication through the certificate
   * controller off the main thread.
   */
  override fun showError() {
    setMenuItemsVisible(true)
    coroutineContextSwitcher.runOnBackground {
      certificationController.cancelAuthentication()
    }
  }

  /**
   * Opens the home screen on the contact entry, then leaves the flow the same way as a
   * cancellation.
   */
  override fun showLoader() {
    startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
    onCancelled()
  }

  /**
   * finishAffinity closes this activity and those below it in the same task, then the component
   * obtained for SignProcessComponentFactory is disposed.
   */
  override fun onCancelled() {
    finishAffinity()
    AppComponentHolder.component.scopeManager.disposeComponent(SignProcessComponentFactory::class.java)
  }

  /**
   * Called from onCreate, because activity-result launchers must be registered before the activity
   * starts. The PDF is downloaded only when no permission was refused; otherwise nothing happens.
   */
  private fun registerPdfPermissionLauncher() {
    checkPermissionsDownloadPdf = registerForActivityResult(DefaultPermissionContract()) { refusedPermissions ->
      if (refusedPermissions.isEmpty()) {
        pdfController.downloadPdf()
      }
    }
  }

  /**
   * Opens the file in an app that handles its content type and grants that app read access to the
   * URI from fileProvider.
   */
  private fun openFile(fileReference: FileReference) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(fileProvider.getFileUri(fileReference.file), fileReference.contentType)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    val resolveInfoList =
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    // With no matching app, a long toast is shown instead of calling startActivity, which would
    // throw ActivityNotFoundException.
    if (resolveInfoList.isEmpty()) {
      Toast.makeText(this, getString(R.string.waiting_contract_summary_title), Toast.LENGTH_LONG)
            .show()
    } else {
      startActivity(intent)
    }
  }

  private fun showThirdStep() {
    // The step now at index 2 is shown only if the user is on that index, without animation and
    // without moving the stepper.
    if (stepIndex == 2) {
      val transaction = supportFragmentManager.beginTransaction()
      transaction.replace(R.id.fragmentContainer, steps[stepIndex].second.newInstance())
      transaction.commit()
    }
  }

  private fun setCertificateActionsVisible(visible: Boolean) {
    val menu = binding.toolbar.toolbar.menu
    // findItem also searches submenus, so these actions are found even inside the overflow submenu
    // added in onPrepareOptionsMenu.
    menu.findItem(R.id.signProcessDetailActionItem).isVisible = visible
    menu.findItem(R.id.signProcessCertificationActionItem).isVisible = visible
  }

  private fun setMenuItemsVisible(isvisible: Boolean) {
    val menu = binding.toolbar.toolbar.menu
    // Walks only the top-level items. Items inside a submenu keep their own visibility; only the
    // submenu entry itself is shown or hidden.
    for (i in 0 until menu.size()) {
      val item = menu.getItem(i)
      item.isVisible = isvisible
    }
  }

  override fun showSmsAuthentication() {
    // The controllers are started from background work, so these callbacks switch to the main
    // thread before touching the menu. SMS authentication shows the certificate actions and
    // password authentication hides them.
    coroutineContextSwitcher.runOnMain {
      setCertificateActionsVisible(true)
    }
  }

  override fun showPasswordAuthentication() {
    coroutineContextSwitcher.runOnMain {
      setCertificateActionsVisible(false)
    }
  }

  override fun showCertificate(certification: FileReference) {
    coroutineContextSwitcher.runOnMain { openFile(certification) }
  }

  override fun showPollingResult() {
    coroutineContextSwitcher.runOnMain {
      startActivity(SignProcessErrorActivity.createIntent(this@SignProcessActivity))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate, so the injected fields are set before the
    // superclass restores any fragments. The component wraps this activity in holders for the
    // long-polling, contract-action and contract-detail views.
    AppComponentHolder.component.scopeManager.get(SignProcessComponentFactory::class.java)
      .createLongPollingComponent(LongPollingViewHolder(this), ContractActionViewHolder(this), ContractDetailViewHolder(this))
      .inject(this)
    super.onCreate(savedInstanceState)
    binding = EconsentementV2SignProcessActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val toolBar = binding.toolbar.toolbar
    setupToolbar(toolBar)
    registerPdfPermissionLauncher()
    // The header is built from the first element of each pair. It keeps all four headers even
    // after showPollingError removes one entry from steps.
    stepHeaderViewController = StepperView(resources, binding.stepHeader.root, steps.map { it.first })
    // Shown without animation or stepper navigation, as step 0.
    showCheckUserInformation()
    coroutineContextSwitcher.runOnBackground {
      // Reading contractId here, off the main thread, is its first use, so it triggers the lazy
      // intent read.
      controller.startPolling(contractId)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.signProcessCertificationActionItem -> {
        // Each recognised action is tracked before it runs. Any unmatched item only records a
        // screen view.
        trackButton("Politique certification - quick access")
        coroutineContextSwitcher.runOnBackground {
          certificationController.requestAuthenticationMode()
        }
      }
      R.id.signProcessDetailActionItem -> {
        trackButton("Detail certificat - quick access")
        startActivity(CertificateDetailActivity.createIntent(this, contractId))
      }
      R.id.signProcessDownloadActionItem -> showPopUpForDownload()
      R.id.signProcessReaderActionItem -> showOpenPopUp()
      else -> trackScreen(
        "RIB et documents",
        "RIB et documents/a signer/signer en ligne/document/quick access"
      )
    }
    // Always returns the superclass result, whichever branch ran.
    return super.onOptionsItemSelected(item)
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // Runs each time the menu is prepared. The PDF actions are inflated with the reader action
    // hidden. An always-shown overflow icon submenu then receives the certification items, and its
    // entry starts hidden until setMenuItemsVisible(true) shows it.
    menuInflater.inflate(R.menu.menu_sign_process_pdf, menu)
      menu.findItem(R.id.signProcessReaderActionItem).isVisible = false
      val menuItem = menu.addSubMenu(null).apply {
        setIcon(R.drawable.ic_more_vertical_24px)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setTitle(R.string.accessibility_more_options_menu)
      }
      menuInflater.inflate(R.menu.menu_sign_process_certification_items, menuItem)
      menuItem.item.isVisible = false
    return super.onPrepareOptionsMenu(menu)
  }

  private fun showOpenPopUp() {
    AlertDialog.Builder(this)
      .setTitle(R.string.consult_document)
      .setMessage(R.string.consult_document_explanation2)
      .setPositiveButton(R.string.common_continue) { dialog, _ ->
        dialog.dismiss()
        coroutineContextSwitcher.runOnBackground {
          pdfController.openPdf()
        }
      }
      .setNegativeButton(R.string.cancel) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  private fun showPopUpForDownload() {
    trackButton("Telechargement doc - quick access")
    // This dialog has no cancel button.
    AlertDialog.Builder(this)
      .setTitle(R.string.warning)
      .setMessage(R.string.you_cannot_sign_with_paper)
      .setPositiveButton(R.string.common_continue) { dialog, _ ->
        dialog.dismiss()
        // Continuing requests the download permissions, whose result later triggers downloadPdf.
        // The PDF is also opened in the background straight away, without waiting for that result.
        checkPermissionsDownloadPdf.launch(Unit)
        coroutineContextSwitcher.runOnBackground {
          pdfController.openPdf()
        }
      }
      .show()
  }

  override fun showContract(contract: FileReference) {
    coroutineContextSwitcher.runOnMain { openFile(contract) }
  }

  override fun showError(errorDisplayModel: ErrorDisplayModel) {
    coroutineContextSwitcher.runOnMain {
      super.showErrorDialog(errorDisplayModel)
    }
  }

  override fun showPollingError() {
    // After the removal, index 2 holds the validation fragment, so a user on the loading step goes
    // straight to it.
    coroutineContextSwitcher.runOnMain {
      // Drop the loading step and show the step now at its index
      steps.removeAt(2)
      showThirdStep()
    }
  }

  override fun onSuccess() {
    // A step reporting success moves back one step, or leaves the flow when on the first step.
    onBackPressed()
  }

  override fun onBack() {
    // This step callback opens the confirmation screen instead of navigating back.
    startActivity(SignProcessConfirmationActivity.createIntent(this))
  }
}
