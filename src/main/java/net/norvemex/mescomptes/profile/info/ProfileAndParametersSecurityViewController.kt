/*
 * Drives the security section of the profile and parameters screen. It wires the key pass,
 * fingerprint and password cards to their actions. It also renders callbacks from three presenter
 * contracts (phone number status pill, key pass status and data consent) onto views in the
 * fragment's binding. Every view access goes through the fragment's binding and requireContext, so
 * calls only work while the fragment is attached and its view exists. Consent callbacks switch to
 * the main thread through the coroutine context switcher, while the status callbacks touch views
 * directly and so must already be called on the main thread.
 */
package net.norvemex.mescomptes.profile.info

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import fr.lorveto.android.common.keypass.status.KeyPassStatusViewModel
import fr.lorveto.android.common.keypass.status.StatusView
import fr.lorveto.android.common.phonenumber.status.PillViewModel
import fr.lorveto.android.common.phonenumber.status.StatusSink
import fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentPresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity
import net.norvemex.mescomptes.fingerprint.FingerprintActivationActivity
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteRedirectActivity
import net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.ListeDonneesEtAutorisationsActivity

class ProfileAndParametersSecurityViewController(
    private val fragment: ProfileAndParametersFragment,
    private val threadManager: LifecycleCoroutineContextSwitcher
) : StatusSink,
    StatusView,
    DataConsentPresenter.DataConsentView {

    /**
     * Call this once the fragment's binding exists. The fingerprint and password actions run only
     * inside the fragment's runIfNotDemo block.
     */
    fun bindClickListeners() {
        fragment.binding.includeProfileSecurity.keypassLayout.setOnClickListener { onKeypassCardClick(it) }
        fragment.binding.includeProfileSecurity.fingerprintLayout.setOnClickListener { onFingerprintClick(it) }
        fragment.binding.includeProfileSecurity.passwordLayout.setOnClickListener { onChangePasswordClick(it) }
    }

    /**
     * The dialog cannot be cancelled, so the user must tap OK to dismiss it. It triggers no
     * further action.
     */
    override fun showPhoneNumberUpdateRequired() {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.keypass_not_accessible)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .show()
    }

    override fun publish(viewModel: PillViewModel) {
        fragment.binding.includeProfileSecurity.phoneNumberStatus.visibility = View.VISIBLE
        fragment.binding.includeProfileSecurity.phoneNumberStatus.text = viewModel.status

        // The view model carries a color resource id. It is resolved to a color int and applied as
        // a tint, so one background shape serves every status.
        val wrapped = DrawableCompat.wrap(fragment.binding.includeProfileSecurity.phoneNumberStatus.background)
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(fragment.requireContext(), viewModel.color))
    }

    override fun showKeyPassStatus(viewModel: KeyPassStatusViewModel) {
        fragment.binding.includeProfileSecurity.keypassStatus.visibility = View.VISIBLE
        fragment.binding.includeProfileSecurity.keypassStatus.text = viewModel.status
        fragment.binding.includeProfileSecurity.keypassDescription.text = viewModel.description

        val wrapped = DrawableCompat.wrap(fragment.binding.includeProfileSecurity.keypassStatus.background)
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(fragment.requireContext(), viewModel.color))
    }

    private fun onKeypassCardClick(view: View) {
        // The analytics event sits outside the runIfNotDemo block, so it is sent even when the
        // refresh is skipped.
        fragment.runIfNotDemo { fragment.keyPassStatusPresenter.refresh() }
        fragment.trackButtonAnalytics("Profil et parametres - cle digitale")
    }

    private fun onFingerprintClick(view: View) {
        fragment.runIfNotDemo {
            fragment.startActivity(FingerprintActivationActivity.createIntent(fragment.requireContext()))
        }


    }

    private fun onChangePasswordClick(view: View) {
        fragment.runIfNotDemo {
            fragment.startActivity(ChangePasswordActivity.newIntent(fragment.requireContext(), false, true))
        }


    }

    /**
     * When consent is disabled, the row stays visible but tapping it only shows an informational
     * dialog. A view holds one click listener, so each showConsent call replaces whatever listener
     * an earlier call set.
     */
    override fun showConsentDisabled() {
        threadManager.runOnMain {
            fragment.binding.includeProfileSecurity.dataSharingLayout.visibility = View.VISIBLE
            fragment.binding.includeProfileSecurity.dataSharingLayout.setOnClickListener {
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.shared_feature_disabled_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(true)
                    .show()
            }
        }
    }

    /**
     * GONE also removes the row from layout. A listener set by an earlier show call stays attached
     * but cannot be reached.
     */
    override fun hideConsent() {
        threadManager.runOnMain { fragment.binding.includeProfileSecurity.dataSharingLayout.visibility = View.GONE }

    }

    override fun showConsentEnabled() {
        threadManager.runOnMain {
            fragment.binding.includeProfileSecurity.dataSharingLayout.visibility = View.VISIBLE
            fragment.binding.includeProfileSecurity.dataSharingLayout.setOnClickListener {
                val intent = ListeDonneesEtAutorisationsActivity.newIntent(fragment.requireContext())
                fragment.startActivity(intent)
            }
        }

    }

    override fun showLegacyKeyPass() {
        fragment.startActivity(KeyPassFragmentActivity.newHomeIntent(fragment.requireContext()))
    }

    /**
     * Only the status pill is hidden. The description text keeps whatever the last
     * showKeyPassStatus call wrote.
     */
    override fun showStatusLoadError() {
        fragment.binding.includeProfileSecurity.keypassStatus.visibility = View.GONE
    }

    override fun showNewKeyPass() {
        fragment.startActivity(KeypassRewriteRedirectActivity.newIntent(fragment.requireContext()))
    }

    /**
     * Generic error display is delegated entirely to the fragment.
     */
    override fun showError() {
        fragment.displayGeneralError()
    }

}
