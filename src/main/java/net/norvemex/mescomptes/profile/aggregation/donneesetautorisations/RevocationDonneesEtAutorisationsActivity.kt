/*
 * Runs the screen that revokes one data-sharing consent, whose id and KeyPass-on-other-device flag
 * come from the launching intent. onCreate injects the controller, inflates the layout and, on a
 * background coroutine, asks the controller to enable revocation and revoke the consent. The
 * DemandTransactionView callbacks wrap their UI work in runOnMain, so they may be called from a
 * background thread. They switch the view flipper, start KeyPass for a transaction, open the
 * success screen or show a dialog. The KeyPass result returns through onActivityResult under
 * KEYPASS_REVOCATION_CODE, and then either the controller cancels the revocation or the screen
 * finishes.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.aggregation.DonneesViewHolder
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DemandTransactionView
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsRevocationController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AggregationRevocationDonneesEtAutorisationsBinding
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class RevocationDonneesEtAutorisationsActivity : GreenActivity(), DemandTransactionView {

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)
    private lateinit var binding: AggregationRevocationDonneesEtAutorisationsBinding

    /**
     * Read on first access, which here is inside the background block started by onCreate, so the
     * intent is not read at construction.
     */
    private val revokeIdLazy = lazy { intent.requireStringExtra(EXTRA_REVOKE_ID) }
    /**
     * A missing extra reads as false.
     */
    private val keyPassOnOtherDeviceLazy = lazy {
        intent.getBooleanExtra(KEYPASS_ON_OTHER_DEVICE, false)
    }

    /**
     * Set by the injection in onCreate, which runs before the background block that uses it.
     */
    @Inject
    lateinit var controller: DonneesEtAutorisationsRevocationController

    private val revokeId: String
        get() = revokeIdLazy.value

    private val isKeyPassOnOtherDevice: Boolean
        get() = keyPassOnOtherDeviceLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the background block below, or reading the lateinit
        // controller would throw.
        val component = AppComponentHolder.component
        component.scopeManager
            .get(DonneesEtAutorisationsComponent2::class.java)
            .createRevocationInjector(DonneesViewHolder(this))
            .inject(this)



        binding =  AggregationRevocationDonneesEtAutorisationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        supportActionBar?.title = getString(R.string.sharing_authorization_title)

        setupCloseButton()
        // The same flag goes to both calls, and revocation is enabled before the consent is
        // revoked.
        coroutineSwitcher.runOnBackground {
            controller.setRevocationEnabled(isKeyPassOnOtherDevice)
            controller.revokeConsent(revokeId, isKeyPassOnOtherDevice)
        }
    }

    /**
     * The transaction id is handed to the KeyPass screen, whose result comes back through
     * onActivityResult.
     */
    override fun showDemandTransaction(transactionID: String) {
        coroutineSwitcher.runOnMain {
            startActivityForResult(KeypassRewriteBaseActivity.createIntent(this@RevocationDonneesEtAutorisationsActivity, transactionID), KEYPASS_REVOCATION_CODE);
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are left to the superclass.
        if (requestCode == KEYPASS_REVOCATION_CODE) {
            onKeypassResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun onKeypassResult(resultCode: Int, data: Intent?) {
        // Only a KeyPass result other than 0 or 1 that carries data goes on; anything else closes the screen
        if (resultCode != 0 && data != null && resultCode != 1) {
            coroutineSwitcher.runOnBackground {
                controller.cancelRevocation(revokeId)
            }
        } else {
            finish()
        }
    }

    /**
     * Shows the error child with the layout's own error text, unlike showDemandRetry, which first
     * swaps in the timeout message.
     */
    override fun showDemandLoaded() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = ERROR
            trackScreen("Parametres", "Parametres/partage des donnees/erreur revocation")
        }
    }

    override fun showDemandRetry() {
        coroutineSwitcher.runOnMain {
            binding.revokeAuthorizationErrorTextView.text = getString(R.string.revocation_de_comptes_externes_timeout_erreur)
            binding.viewFlipper.displayedChild = ERROR
            trackScreen("Parametres", "Parametres/partage des donnees/erreur revocation")
        }
    }

    override fun showDemandConfirmed() {
        coroutineSwitcher.runOnMain {
            // Finishing after the start means Back from the success screen does not come back
            // here.
            startActivity(RevocationDonneesEtAutorisationsSuccessActivity.createIntent(this@RevocationDonneesEtAutorisationsActivity))
            finish()
        }
    }

    override fun showDemandClosed() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = KEYPASS_WAITING
        }
    }

    override fun hideDemand() {
        coroutineSwitcher.runOnMain {
            // Closing that dialog goes through dismissDialog below, which ends the screen.
            super.showDialog()
        }
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // Any dialog dismissed here also finishes the activity.
        super.dismissDialog(dialog)
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    fun setupCloseButton() {
        // The error child's button only finishes the screen.
        binding.finishErrorButton.setOnClickListener(this::onCloseClicked)
    }

    companion object {

        private val EXTRA_REVOKE_ID = "REVOKE_ID"
        private val KEYPASS_ON_OTHER_DEVICE = "KEYPASS_ON_OTHER_DEVICE"

        private val KEYPASS_REVOCATION_CODE = 666

        /**
         * Puts the two extras that revokeIdLazy and keyPassOnOtherDeviceLazy read back.
         */
        fun newIntent(context: Context, id: String, keyPassOnOtherDevice: Boolean): Intent {
            return Intent(context, RevocationDonneesEtAutorisationsActivity::class.java)
                .putExtra(EXTRA_REVOKE_ID, id)
                .putExtra(KEYPASS_ON_OTHER_DEVICE, keyPassOnOtherDevice)
        }

        // Children of the view flipper
        private val KEYPASS_WAITING = 1
        /**
         * Both values are child indexes given to displayedChild, so they must follow the order of
         * children in the layout.
         */
        private val ERROR = 2
    }
}
