/*
 * Adds a help menu entry that opens a dialog offering to call an advisor, with the number taken
 * from a string resource. Subclasses supply two hooks: one runs each time the dialog is shown, the
 * other runs just before the dialer is opened. If no installed app can handle the dial intent, a
 * short toast appears instead.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.util.canResolveActivity
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R

abstract class RecapHelpActivity : PasswordVerifyingActivity() {

  abstract fun onBeforeCallAdvisor()

  abstract fun onHelpDialogShown()

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_help, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * Returning true consumes the help tap, and any other item goes to the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.action_help -> {
      AlertDialog.Builder(requireContext())
        .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
        .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
        .setCancelable(true)
        .setPositiveButton(R.string.personal_loan_contact_advisor_dialog_positive_button) {
          _, _ ->
          // let the implementer react before the dialer is opened
          onBeforeCallAdvisor()

          dialAdvisor()
        }
        .setNegativeButton(R.string.common_close) {
          di, _ ->
          di.dismiss()
        }
        .show()

      // notify our implementer that the help dialog is now shown.
      onHelpDialogShown()

      true
    }
    else -> {
      super.onOptionsItemSelected(item)
    }
  }

  fun dialAdvisor() {
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number)))
    // Starting an intent that nothing can resolve would throw, so the toast replaces it.
    if (dialIntent.canResolveActivity(requireContext().packageManager)) {
      startActivity(dialIntent)
    } else {
      Toast.makeText(requireContext(), R.string.no_app_available, Toast.LENGTH_SHORT).show()
    }
  }
}
