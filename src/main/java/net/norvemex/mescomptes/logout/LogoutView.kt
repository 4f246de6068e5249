/*
 * Runs a screen's logout flow. A menu item or a direct call shows a confirmation dialog.
 * Confirming calls presenter.logout() and shows a spinner. The presenter then answers through the
 * LogoutCallback methods onLogout or onError. Instances come only from Factory.create, which
 * passes the new view to LogoutComponent's onLogoutEvent. The four lateinit fields must be
 * assigned before any method reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package net.norvemex.mescomptes.logout

import android.app.ProgressDialog
import android.content.Context
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.lorveto.android.common.logout.Logout
import fr.lorveto.android.common.logout.LogoutCallback
import fr.lorveto.android.common.logout.LogoutModule
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The private constructor forces creation through Factory.create, so every instance goes through
 * the component wiring.
 */
class LogoutView private constructor(private val context: Context) : LogoutCallback {

    lateinit var presenter: Logout
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<LogoutCallback>
    lateinit var analytics: AnalyticsTracker2
    lateinit var sessionRepository: SessionStore

    /**
     * Holds the dialog from the latest confirmation. onError and dismissProgress dismiss it, but
     * the reference is never reset to null.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The spinner is dismissed first because an error ends the pending logout. The alert's OK
     * button has a null listener, so it only closes the dialog.
     */
    override fun onError(errorDisplayModel: ErrorDisplayModel) {
        dismissProgress()
        val message = errorDisplayModel.message

        analytics.trackPopinError(errorDisplayModel)

        AlertDialog.Builder(context)
            .setTitle(errorDisplayModel.title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * TaskStackBuilder.startActivities launches PreHomeActivity as the root of a fresh task. This
     * clears the current back stack, so Back cannot return to screens opened before logout.
     */
    override fun onLogout() {
        analytics.addParam("User.connect", "Non")
            .addParam("Deconnexion", "1")
        val preHomeIntent = PreHomeActivity.newIntent(context)

        TaskStackBuilder
            .create(context)
            .addNextIntent(preHomeIntent)
            .startActivities()
    }

    /**
     * Returns true only for R.id.action_logout, telling the menu caller the item was consumed. Any
     * other id returns false so other handlers can take it.
     */
    fun handleMenuItem(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.action_logout) {
            showLogoutDialog()
            true
        } else false
    }

    fun showLogoutDialog() {
        analytics.trackButton("Connexion/deconnexion", contentType = "Connexion")

        MaterialAlertDialogBuilder(context)
            .setMessage(getMessageResId())
            .setPositiveButton(R.string.logout_yes) { _, _ -> onLogoutConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun onLogoutConfirmed() {
        presenter.logout()

        progressDialog = ProgressDialog(context).apply {
            setMessage(context.getString(R.string.logout_in_progress))
            isIndeterminate = true
            show()
        }
    }

    /**
     * Uses demo wording when the session profile is a demo one. If reading the profile throws
     * SessionException, it falls back to the standard message instead of failing.
     */
    @StringRes
    fun getMessageResId(): Int =
        try {
            if (sessionRepository.profile.isDemo)
                R.string.logout_demo_message_confirm
            else
                R.string.logout_message_confirm
        } catch (e: SessionStore.SessionException) {
            R.string.logout_message_confirm
        }


    fun dismissProgress() {
        progressDialog?.dismiss()
    }
    /**
     * attach stores this view in decorator and detach clears it with null. Pair them so the holder
     * does not keep a view that is gone.
     */
    fun attach() = decorator.setValue(this)
    fun detach() = decorator.setValue(null)

    companion object Factory {
        fun create(context: Context): LogoutView {
            val logoutView = LogoutView(context)
            LogoutComponent.builder()
                    .setMainComponent(AppComponentHolder.getComponent())
                    .setLogoutModule(LogoutModule())
                    .build()
                    .onLogoutEvent(logoutView)
            return logoutView
        }

        const val SIZE = 8
    }
}
