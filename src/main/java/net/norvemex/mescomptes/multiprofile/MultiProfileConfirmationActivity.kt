/*
 * Shows a confirmation screen that the user can only leave by logging out. The confirm button and
 * the back key both open the same non-cancelable redirect dialog. That dialog's button shows a
 * blocking progress dialog and runs the injected controller's logout on a background context. The
 * controller is wired with this activity as its ConfirmationLogoutView. It later calls
 * navigateToLogin, which closes the progress dialog and hands the activity to the injected
 * DeveloperCallbacks.
 */
package net.norvemex.mescomptes.multiprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.developer.DeveloperCallbacks
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutController
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutView
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutViewWrapper
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

class MultiProfileConfirmationActivity : GreenActivity(), ConfirmationLogoutView {

    companion object {
        fun createIntent(context: Context?) = Intent(context, MultiProfileConfirmationActivity::class.java)
    }

    @Inject
    lateinit var multiProfileConfirmationLogOutController: ConfirmationLogoutController

    @Inject
    lateinit var appLauncher: DeveloperCallbacks

    /**
     * Bound to this activity's lifecycle; it is used only to keep the logout call off the main
     * thread.
     */
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var progressDialog: AlertDialog

    /**
     * Lazy, so the dialog is built on the first request and the button and the back key reuse that
     * same instance afterwards.
     */
    private val redirectToAuthenticationScreenDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setCustomTitle(TitleTextView(this, R.string.multi_profile_confirmation_redirect_dialog_title))
            .setMessage(getString(R.string.multi_profile_confirmation_redirect_dialog_description))
            .setCancelable(false)
            .setPositiveButton(R.string.multi_profile_confirmation_redirect_dialog_button_text) { dialog, _ ->
                dialog.dismiss()
                // The progress dialog is created before logout starts, so it exists by the time
                // navigateToLogin dismisses it.
                showProgressDialog()
                contextSwitcher.runOnBackground {
                    multiProfileConfirmationLogOutController.logout()
                }
            }
            .create()
    }

    override fun navigateToLogin() {
        // Assumes the progress dialog was created by the redirect button; if this were called
        // earlier, the lateinit access would throw UninitializedPropertyAccessException.
        progressDialog.dismiss()
        appLauncher.onDestroy(this)
    }

    private fun showProgressDialog() {
        progressDialog = AlertDialog
            .Builder(this)
            .setView(R.layout.multiprofile_progressbar_logout)
            .setCancelable(false)
            .create()

        progressDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are already set when the
        // base class and the dialogs need them.
        MultiProfileConfirmationComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setConfirmationLogoutModule(ConfirmationLogoutViewWrapper(this))
            .build()
            .onConfirmationCreated(this)

        super.onCreate(savedInstanceState)

        // The layout's data binding class (MultiProfileActivityConfirmationBinding) needs the data binding
        // runtime, which is not in the build: the view is inflated and its button looked up directly.
        val view = layoutInflater.inflate(R.layout.multi_profile_activity_confirmation, null)
        view.findViewById<android.widget.Button>(R.id.confirmButton).setOnClickListener { showRedirectDialog() }
        trackScreen("Multi profil", "Profil et parametres/confirmation ajout second profil")
        setContentView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress dialog only exists once the redirect has been confirmed
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    private fun showRedirectDialog() {
        redirectToAuthenticationScreenDialog.show()
    }

    override fun onBackPressed() {
        // Back does not finish the activity; it reopens the redirect dialog, so the screen can
        // only be left through logout.
        showRedirectDialog()
    }
}
