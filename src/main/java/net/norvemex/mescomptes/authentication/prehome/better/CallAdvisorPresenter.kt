/*
 * Lets a tap on the call-advisor row log an analytics click and ask for confirmation in a dialog.
 * If the user confirms, it opens the phone dialer with the advisor's number. bindViews must run
 * before showUserNames, because both the click wiring and the dialog read the lateinit view.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Button
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentPrehomeBinding

class CallAdvisorPresenter(
        private val analytics: AnalyticsTracker2
) : PrehomeView2 {
  /**
   * Set only in bindViews; reading it before that throws UninitializedPropertyAccessException.
   */
  private lateinit var callAdvisorView: View

  override fun showUserNames(callDialogMessage: String, phoneNumber: String) {
    // Each call replaces the previous listener, so the most recent number and message win.
    callAdvisorView.setOnClickListener { onCallAdvisorClicked(phoneNumber, callDialogMessage) }
  }

  fun bindViews(binding: FragmentPrehomeBinding) {
    callAdvisorView = binding.helpServicesBottomSheet.callAdvisorView
  }


  private fun onCallAdvisorClicked(
      advisorPhoneNumber: String,
      callAdvisorMessage: String
  ) {
    analytics.newContent("Bouton").withButton(Button("Appeler votre conseiller")).send()
    // For example, "0123" becomes "tel:0123"; ACTION_DIAL with this URI pre-fills the dialer
    // without placing the call.
    val phoneUri = "tel:${advisorPhoneNumber}"
    // Taken from the view, so the dialog opens over the screen that hosts the row.
    val context = callAdvisorView.context
    AlertDialog.Builder(context)
        .setCancelable(true)
        .setMessage(callAdvisorMessage)
        .setPositiveButton(R.string.prehome_menu_call_advisor_popup_positive_button) { _, _ -> dialPhone(phoneUri, context) }
        .setNegativeButton(R.string.prehome_menu_call_advisor_popup_negative_button) { dialog, _ -> dialog.dismissDialog() }
        .show()
  }

  private fun DialogInterface.dismissDialog() {
    this.dismiss()
  }

  private fun dialPhone(
      phoneUri: String,
      context: Context
  ) {
    context.startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse(phoneUri) })
  }

  companion object
}
