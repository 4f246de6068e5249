/*
 * Runs a screen that waits while a digital-key validation is completed on another device, then
 * reports the outcome to the caller through the activity result. onCreate sets up the digital-key
 * module with a holder of this view and builds the layout. displayScreen then starts
 * completeValidation on a background coroutine. The DigitalKeyDeviceView callbacks switch to the
 * main thread through the shared coroutineSwitcher, then either change the ViewFlipper child or
 * finish. The possible results are RESULT_OK on success, RESULT_CANCELED on cancel, and 555 for
 * the SMS fallback, whether chosen here or forwarded from the help screen.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import fr.lorveto.authentication.rpim.af90.sca.DigitalKeyViewHolder
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyController
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyDeviceView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.keypass.analytics.DigitalKeyAnalytics
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.Af90ModuleProvider
import net.norvemex.mescomptes.databinding.Af90KeyPassRemoteBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90KeyPassRemoteActivity : GreenLockedActivity(), DigitalKeyDeviceView {

   /**
    * Picks the variant of the generic error screen; only KEYPASS_ERROR shows the extra
    * instructions text.
    */
   enum class ErrorType {
      KEYPASS_ERROR, FAILURE
   }

   companion object {

      @JvmStatic
      fun newIntent(context: Context) = Intent(context, Af90KeyPassRemoteActivity::class.java)
   }

   private lateinit var binding: Af90KeyPassRemoteBinding

   @Inject
   lateinit var scaController: DigitalKeyController

   /**
    * The field initializer builds the switcher from this activity, and both background work and
    * the main-thread callbacks below go through it.
    */
   private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

   /**
    * Registering as a field initializer makes the launcher exist before the activity starts, as
    * the result API requires. Any result code from the help screen other than 555 is ignored, and
    * this screen stays open.
    */
   private val resultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
      // forwards the SMS fallback result (555) coming back from the help screen
      if (res.resultCode == 555) {
         setResult(res.resultCode)
         finish()
      }
   }

   fun setupHelpListener(){
      binding.af90KeyPassRemoteLayout.helpButton.setOnClickListener {
         trackButton("AISP - validation cle digitale - aide")
         resultLauncher.launch(Af90KeyPassRemoteHelpActivity.createIntent(this))
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      // Runs before super.onCreate and before displayScreen uses scaController, so the module
      // exists before any other setup.
      AppComponentHolder.component.scopeManager
              .get(Af90ModuleProvider::class.java)
              .provideDigitalKeyModule(DigitalKeyViewHolder(this))
              .navigateToRemote(this)
      super.onCreate(savedInstanceState)
      binding = Af90KeyPassRemoteBinding.inflate(layoutInflater)
      setContentView(binding.root)
      // Child 4 shows only briefly, because displayScreen, called next, switches to child 0.
      binding.viewFlipper.displayedChild = 4
      displayScreen()
      setupHelpListener()
      DigitalKeyAnalytics(analyticsWrapper).trackOtherMobileValidation()
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      if (item.itemId == android.R.id.home) {
         // The up arrow cancels the same way back does; super is still called and its return value
         // is passed on.
         this.launchCancelSca()
      }
      return super.onOptionsItemSelected(item)
   }

   fun displayScreen() {
      trackScreen("DSP2", "Connexion/identification/dsp2/cle digitale/autre device")
      binding.viewFlipper.displayedChild = 0
      // completeValidation runs off the main thread; its outcome arrives through the callback
      // methods below.
      coroutineSwitcher.runOnBackground {
         scaController.completeValidation()
      }
   }

   fun launchCancelSca() {
      // Cancellation is started in the background, but the activity sets RESULT_CANCELED and
      // finishes at once without waiting for it.
      coroutineSwitcher.runOnBackground {
         scaController.cancelDigitalKey()
      }
      setResult(RESULT_CANCELED)
      finish()
   }

   /**
    * Shows the cancelled-operation screen (child 3). Its close button finishes without setting a
    * result here, so the caller sees whatever was set before.
    */
   override fun showPushPrompt() {
      coroutineSwitcher.runOnMain {
         trackScreen("DSP2", "Connexion/identification/dsp2/cle digitale/erreur operation annulee")
         setupToolbar(binding.afKeyPassCanceledErrorLayout.toolbarLayout.toolbar)
         supportActionBar?.title = getString(R.string.af90_keypass_error_toolbar_title)
         supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
         binding.afKeyPassCanceledErrorLayout.closeButton.setOnClickListener { finish() }
         binding.viewFlipper.displayedChild = 3
      }
   }

   /**
    * Shows the expired-operation screen (child 2), set up the same way as the cancelled screen.
    */
   override fun showOtherDevicePrompt() {
      coroutineSwitcher.runOnMain {
         trackScreen("DSP2", "Connexion/identification/dsp2/cle digitale/erreur operation expiree")
         setupToolbar(binding.afKeyPassExpiredErrorLayout.toolbarLayout.toolbar)
         supportActionBar?.title = getString(R.string.af90_keypass_error_toolbar_title)
         supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
         binding.afKeyPassExpiredErrorLayout.closeButton.setOnClickListener { finish() }
         binding.viewFlipper.displayedChild = 2
      }
   }

   override fun showError() {
      coroutineSwitcher.runOnMain {
         showErrorScreen(ErrorType.KEYPASS_ERROR, R.string.af90_keypass_error_message)
      }
   }

   override fun onClose() {
      coroutineSwitcher.runOnMain {
         showErrorScreen(ErrorType.FAILURE, R.string.af90_keypass_failure_message)
      }
   }

   /**
    * Only replaces the waiting text; the flipper stays on child 0.
    */
   override fun showValidateOnOtherDevice(message : String) {
      coroutineSwitcher.runOnMain {
         binding.af90KeyPassRemoteLayout.waitingMessageText.text = message
      }
   }

   /**
    * Called only from main-thread blocks. For example, showError passes KEYPASS_ERROR, so the
    * instructions are visible with af90_keypass_error_message. onClose passes FAILURE, so the
    * instructions are gone and the failure message shows.
    */
   private fun showErrorScreen(errorType: ErrorType, messageResId : Int) {
      trackScreen("DSP2", "Connexion/identification/dsp2/cle digitale/erreur technique generique")
      binding.af90KeypassErrorLayout.errorInstructionsMessageText.visibility = if (errorType == ErrorType.KEYPASS_ERROR) View.VISIBLE else View.GONE
      binding.af90KeypassErrorLayout.errorMessageText.setText(messageResId)
      binding.af90KeypassErrorLayout.validateWithOtpSmsButton.setOnClickListener {
         trackButton("Cle digitale erreur technique generique - valider par sms")
         // result code 555 asks the caller to validate by SMS instead
         setResult(555)
         finish()
      }

      setupToolbar(binding.af90KeypassErrorLayout.toolbar.toolbar)
      supportActionBar?.title = getString(R.string.af90_keypass_error_toolbar_title)
      supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)

      binding.viewFlipper.displayedChild = 1
   }

   /**
    * Back cancels the validation instead of simply closing.
    */
   override fun onBackPressed() = launchCancelSca()

   /**
    * Finishes with RESULT_OK on the main thread.
    */
   override fun onSuccess(){
      coroutineSwitcher.runOnMain {
         setResult(RESULT_OK)
         finish()
      }
   }
}
