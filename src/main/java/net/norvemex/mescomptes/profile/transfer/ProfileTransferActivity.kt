/*
 * Shows the transfer settings menu and sends taps on its instant and international transfer rows
 * to injected access presenters. Each row is made visible and clickable only when its presenter
 * reports the feature as on. The presenters answer through the view callbacks this activity
 * overrides: dialogs, an error display, or the start of a settings screen. The activity stores
 * itself in two injected value holders during onCreate and clears them in onDestroy, so answers
 * can reach it only in between.
 */
package net.norvemex.mescomptes.profile.transfer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView
import fr.lorveto.android.common.profile.internationaltransfer.ActivateKeyPassViewModel
import fr.lorveto.android.common.profile.internationaltransfer.CallCustomerViewModel
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccess
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessView
import fr.lorveto.android.common.ui.view.setOnClick
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.IncludeProfileTransferMenuBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.instanttransfer.settings.InstantTransferSettingsActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity

/**
 * Screen dedicated to the transfer section of the application's Settings section
 */
class ProfileTransferActivity : GreenActivity(), InternationalTransferAccessView, AccessView {
  /**
   * Builds an explicit intent with no extras for this screen.
   */
  companion object {
    @JvmStatic
    fun createIntent(context: Context): Intent = Intent(context, ProfileTransferActivity::class.java)
  }

  /**
   * Decides whether the international transfer row appears and handles its clicks.
   */
  @Inject
  lateinit var internationalTransferSettingsAccessPresenter: InternationalTransferAccess
  /**
   * Holder this activity stores itself in so the international presenter's answers reach these
   * overrides.
   */
  @Inject
  lateinit var internationalTransferSettingsAccessViewDecorator: com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView>

  /**
   * Decides whether the instant transfer row appears and runs its access check on click.
   */
  @Inject
  lateinit var instantTransferSettingsAccessPresenter: AccessChecker
  @Inject
  lateinit var instantTransferSettingsAccessViewDecorator: com.elnovex.executordecorator.ValueHolder<AccessView>

  lateinit var binding: IncludeProfileTransferMenuBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must run first: every lateinit field below is read later in this method, and
    // reading one unset throws UninitializedPropertyAccessException.
    TransferComponent.builder()
        .mainComponent(AppComponentHolder.component)
        .build()
        .inject(this)
    super.onCreate(savedInstanceState)

    // The activity is registered before any click listener exists, so a presenter answer to a
    // click always has a view to reach.
    internationalTransferSettingsAccessViewDecorator.setValue(this)
    instantTransferSettingsAccessViewDecorator.setValue(this)

    binding = IncludeProfileTransferMenuBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val toolbar = binding.toolbar.toolbar
    setupToolbar(toolbar)

    trackScreen("Parametres", "Parametres/virements")

    // If the feature is off, the row keeps its layout visibility and gets no click handler.
    if (internationalTransferSettingsAccessPresenter.isInternationalTransferAvailable()) {
      binding.includeInternationalTransfer.layout.visibility = View.VISIBLE
      binding.includeInternationalTransfer.layout.setOnClick { internationalTransferSettingsAccessPresenter.openInternationalTransfer() }
    }

    if (instantTransferSettingsAccessPresenter.isEnabled()) {
      binding.instantTransfer.frame.visibility = View.VISIBLE
      binding.instantTransfer.frame.setOnClick { instantTransferSettingsAccessPresenter.checkAccess() }
    }

    supportActionBar?.title = getString(R.string.drawer_item_transfer)

  }

  /**
   * ACTION_DIAL only opens the dialer with "tel:" plus the resource text filled in. The user still
   * places the call.
   */
  fun dialPhoneNumber(@StringRes phoneNumberId: Int) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:" + getString(phoneNumberId))
    startActivity(intent)
  }

  /**
   * Tracks the screen and button names from the model, then offers to dial the model's phone
   * number.
   */
  override fun showCustomerServiceCall(callCustomerViewModel: CallCustomerViewModel) {
    trackScreen("Parametres", callCustomerViewModel.trackScreen,
        form = Form("Enrolement cle digitale", "Etape 2"))
    AlertDialog.Builder(this)
        .setMessage(callCustomerViewModel.messageId)
        .setPositiveButton(R.string.contact_call) { di, _ ->
          trackButton(callCustomerViewModel.trackButtonName)
          // The dialog is closed before the dialer opens.
          di.dismiss()
          dialPhoneNumber(callCustomerViewModel.phoneNumberId)
        }
        .setNegativeButton(R.string.cancel, null)
        .create()
        .show()
  }

  /**
   * Tracks the screen and button names, then offers to start key pass enrolment.
   */
  override fun showActivateKeyPass(activateKeyPassViewModel: ActivateKeyPassViewModel) {
    trackScreen("Parametres", activateKeyPassViewModel.trackScreen,
        form = Form("Enrolement cle digitale", "Etape 2"))

    AlertDialog.Builder(this)
        .setMessage(activateKeyPassViewModel.messageId)
        .setPositiveButton(R.string.activate_keypass) { di, _ ->
          trackButton(activateKeyPassViewModel.trackButtonName)
          di.dismiss()
          // True picks the rewritten not-enrolled flow. Any other value falls to the profile key
          // pass screen.
          val keypassIntent = when (activateKeyPassViewModel.startKeypassRewrite) {
            true -> KeypassRewriteNotEnrolledActivity.buildIntent(this)
            else -> KeyPassFragmentActivity.newProfileIntent(this)
          }
          startActivity(keypassIntent)
        }
        .setNegativeButton(R.string.cancel, null)
        .create()
        .show()
  }

  /**
   * Clearing both holders drops their reference to this activity before it is destroyed.
   */
  override fun onDestroy() {
    internationalTransferSettingsAccessViewDecorator.setValue(null)
    instantTransferSettingsAccessViewDecorator.setValue(null)
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so returning to the screen tracks it again.
    batchWrapper.trackScreen(BatchScreen.TRANSFER_SETTINGS)
  }

  /**
   * Not cancelable, so the user can only close it with OK.
   */
  override fun showFeatureUnavailable(@StringRes messageId: Int) {
    AlertDialog.Builder(this)
        .setMessage(messageId)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { di, _ -> di.dismiss() }
        .show()
  }

  /**
   * Despite the callback's name, this opens the international transfer settings screen.
   */
  override fun navigateToKeyPass() {
    startActivity(InternationalTransferSettingsActivity.createIntent(this))
  }

  /**
   * Hands the model to the base class error dialog.
   */
  override fun showError(errorDisplayModel: ErrorDisplayModel) {
    super.showErrorDialog(errorDisplayModel)
  }

  /**
   * After a granted instant transfer check, opens its settings screen.
   */
  override fun onAccessGranted() {
    startActivity(InstantTransferSettingsActivity.createIntent(this))
  }
}
