/*
 * Drives the email row of the profile screen on behalf of the email settings presenter. Each view
 * callback first hops to the main thread through threadManager.runOnMain, then updates the status
 * badge and replaces the row's click listener with one that opens the screen for that state.
 * Because every state installs a fresh listener, the last callback received decides where a tap on
 * the row goes. showEmailStatus is the shared badge helper, and failures fall back to the
 * fragment's general error display.
 */
package net.norvemex.mescomptes.profile.info

import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.MesParametresAddressEmailViewModel
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.fiabilisationemail.activation.EmailActivationActivity
import net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity

class ProfileAndParametersEmailViewController(private val fragment: ProfileAndParametersFragment,
                                              private val threadManager: LifecycleCoroutineContextSwitcher) : EmailSettingsPresenter.EmailSettingsView {

    /**
     * Makes the status text visible, sets it and tints its background with colorRes resolved
     * against the fragment's context; requireContext throws if the fragment is detached, so this
     * only works while it is attached.
     */
    private fun showEmailStatus(status: String, @ColorRes colorRes: Int) {
        val profileInfoItemView = fragment.binding.includeProfileInformation
        profileInfoItemView.emailStatusTextView.visibility = View.VISIBLE
        profileInfoItemView.emailStatusTextView.text = status

        var drawable = DrawableCompat.wrap(profileInfoItemView.emailStatusTextView.background)
        DrawableCompat.setTint(drawable, ContextCompat.getColor(fragment.requireContext(), colorRes))
    }

    /**
     * Known address state: shows the badge, and a tap opens the email edit screen with its default
     * intent.
     */
    override fun showEmailInfo(viewModel: MesParametresAddressEmailViewModel) {
        threadManager.runOnMain {
            showEmailStatus(viewModel.status, viewModel.color)
            fragment.binding.includeProfileInformation.emailLayout.setOnClickListener {
                fragment.startActivity(EmailEditActivity.createDefaultIntent(fragment.requireContext()))
            }
        }
    }

    /**
     * Hides the whole row without touching its click listener or badge, so an earlier listener
     * stays in place if the row is shown again.
     */
    override fun showPlaceholder() {
        threadManager.runOnMain {
            fragment.binding.includeProfileInformation.emailLayout.visibility = View.GONE
        }
    }

    /**
     * The viewModel is captured by the listener, so a tap later still sends the addressMail and
     * addressId from this call to the activation screen.
     */
    override fun showToActivate(viewModel: MesParametresAddressEmailViewModel) {
        threadManager.runOnMain {
            showEmailStatus(viewModel.status, viewModel.color)
            fragment.binding.includeProfileInformation.emailLayout.setOnClickListener {
                fragment.startActivity(EmailActivationActivity.LAUNCHER.newProfileIntent(fragment.requireContext(),
                        viewModel.addressMail,
                        viewModel.addressId))
            }
        }
    }
    /**
     * Leaves the badge as it is; a tap only shows a non-cancelable dialog with the unavailability
     * message, dismissed by the OK button.
     */
    override fun showDisabledState() {
        threadManager.runOnMain {
            fragment.binding.includeProfileInformation.emailLayout.setOnClickListener { AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.fiabilisation_email_erreur_indisponible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show() }
        }
    }

    /**
     * Hides the badge but keeps the row tappable, leading to the default edit screen.
     */
    override fun showReturnCodeError() {
        threadManager.runOnMain {
            val profileInfoItemView = fragment.binding.includeProfileInformation
            profileInfoItemView.emailStatusTextView.visibility = View.GONE
            profileInfoItemView.emailLayout.setOnClickListener {
                fragment.startActivity(EmailEditActivity.createDefaultIntent(fragment.requireContext()))
            }
        }
    }

    /**
     * Unlike the other states, the dialog is shown right away rather than on tap, and the row is
     * hidden.
     */
    override fun showNotEligible() {
        threadManager.runOnMain {
            fragment.binding.includeProfileInformation.emailLayout.visibility = View.GONE
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.fiabilisation_email_pro_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * Same badge as showToActivate, but a tap opens the edit screen through createIntent with true
     * instead of the activation screen.
     */
    override fun showToActivateWithCode(viewModel: MesParametresAddressEmailViewModel) {
        threadManager.runOnMain {
            showEmailStatus(viewModel.status, viewModel.color)
            fragment.binding.includeProfileInformation.emailLayout.setOnClickListener {
                fragment.startActivity(EmailEditActivity.createIntent(fragment.requireContext(), true))
            }
        }
    }

    override fun showFailure() {
        threadManager.runOnMain { fragment.displayGeneralError() }
    }
}
