/*
 * Shows the first activation step of the enrolment tunnel as a Compose screen driven by an
 * injected view model. The phone number comes in as an intent extra set by createIntent. User
 * events go to the view model, and success launches step 2.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1.KeypassRewriteActivationStep1ViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.enrolment.KeypassRewriteEnrolmentTunnelActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.step2.KeypassRewriteActivationStep2Activity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteActivationStep1Activity : KeypassRewriteEnrolmentTunnelActivity() {

  @Inject
  lateinit var viewModel: KeypassRewriteActivationStep1ViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must run before super.onCreate and setContent, because viewModel is a lateinit field read
    // there and in onStart, and reading it unset throws.
    KeypassRewriteActivationStep1Component.builder().appComponent(
        AppComponentHolder.component
    )
        .build()
        .onStep1Activity(this)

    super.onCreate(savedInstanceState)
    setContent {

      // Each emission from these state flows recomposes the screen with the new value.
      val status by viewModel.status.collectAsState()
      val form by viewModel.form.collectAsState()
      // Runs on every recomposition, and a missing extra becomes an empty string.
      viewModel.setPhoneNumber(intent.getStringExtra("KEY_BNPP_PHONE") ?: "")
      ScreenContent(
          title = stringResource(R.string.keypass_enr_common_title),
          navigationItem = NavigationItem.BackButton,
          onNavigationClick = { onBackPressedDispatcher.onBackPressed() }
      ) {
        // Opening the info dialog is tracked but closing it is not, and the SMS click is tracked
        // before the request is sent.
        KeypassRewriteActivationStep1Screen(
            state = status,
            displayModel = form,
            onActivateBySms = {
              viewModel.trackSmsReceivedClick()
              viewModel.sendSmsRequest()
            },
            onDeviceNameChanged = { deviceName ->
              viewModel.validateDeviceName(deviceName)
            },
            onInfoDialogChange = { show ->
              if (show) viewModel.trackIncorrectNumberClick()
              viewModel.setShowInfoDialog(show)
            },
            onSuccess = { navigateToStep2() }
        )
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so coming back to this screen tracks another view.
    viewModel.trackScreenView()
  }

  private fun navigateToStep2() {
    launchEnrolmentIntent(
        KeypassRewriteActivationStep2Activity.createIntent(this)
    )
  }

  companion object {

    @JvmStatic
    fun createIntent(context: Context, phoneNumber: String): Intent {
      return Intent(context, KeypassRewriteActivationStep1Activity::class.java).apply {
        // The key must match the one read in onCreate, or the number arrives empty.
        putExtra("KEY_BNPP_PHONE", phoneNumber)
      }
    }
  }
}
