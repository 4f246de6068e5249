/*
 * Shows a Compose screen for the account number passed in the launch intent. During onCreate it
 * first injects the view model through a Dagger component, then records a tracking breadcrumb,
 * starts the fetch and sets the content. Back and the general-error close both simply finish the
 * activity. newIntent is the way to build the launch intent, because the extra key is private.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.characteristic

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.material.Surface

import com.google.android.material.composethemeadapter.MdcTheme

import fr.lorveto.lifeinsurance.infrastructure.LifeInsuranceCharacteristicViewModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class CharacteristicContractInfoActivity: GreenActivity() {
  @Inject
  lateinit var lifeInsuranceCharacteristicViewModel: LifeInsuranceCharacteristicViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // onAction(this) assigns the @Inject field; any read of the view model before this line throws
    // UninitializedPropertyAccessException.
    DaggerCharacteristicComponent.builder()
      .setApplication(AppComponentHolder.getComponent())
      .build()
      .onAction(this)

    super.onCreate(savedInstanceState)

    setupBreadcrumb()

    // With no extra, nothing is fetched, but the screen is still shown.
    intent.getStringExtra(EXTRA_ACCOUNT_NUMBER)?.let {
      lifeInsuranceCharacteristicViewModel.getCharacteristic(it)
    }

    setContent {
      MdcTheme {
        Surface {
          CharacteristicContractScreen(
            lifeInsuranceCharacteristicViewModel,
            onCloseGeneralError = ::onCloseGeneralError,
            onBackClicked = ::onBackClicked,
          )
        }
      }
    }
  }

  fun setupBreadcrumb() {
    // The format has no arguments or placeholders, so the constant comes back as it is.
    val breadcrumb = String.format(BREADCRUMB_FORMAT)
    trackScreen("Epargne", breadcrumb)
  }

  private fun onBackClicked() {
    finish()
  }

  private fun onCloseGeneralError() {
    finish()
  }

  companion object {
    private const val EXTRA_ACCOUNT_NUMBER = "#PARAM001"
    private const val BREADCRUMB_FORMAT = "Epargne/piloter mon epargne/assurance vie/detail contrat"

    @JvmStatic
    fun newIntent(context: Context, accountNumber: String): Intent {
      return Intent(context, CharacteristicContractInfoActivity::class.java)
        .putExtra(EXTRA_ACCOUNT_NUMBER, accountNumber)
    }
  }
}
