/*
 * Shows the summary of one waiting contract, whose id comes from the launching intent, and serves
 * as the WaitingContractSummaryView for a ContractSummaryActions controller. In onCreate, the
 * activity is injected first. It then puts itself into the injected ValueHolder and only after
 * that asks the controller to open the contract. The view callbacks below show or hide cards, set
 * up the sign button, open the synthesis document in another app or launch the sign process.
 * onDestroy empties the holder again. Launches made for a result, and closed dialogs, both end
 * this screen.
 */
package net.norvemex.mescomptes.demat.waitingcontract.summary

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import fr.lorveto.android.common.demat.waitingcontracts.summary.ContractSummaryActions
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractSummaryView
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.ui.view.setVisibleAnimated
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel

import com.elnovex.executordecorator.ValueHolder

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.WaitingContractSummaryBinding
import net.norvemex.mescomptes.demat.waitingcontract.TunnelActivity
import net.norvemex.mescomptes.demat.waitingcontract.checkinformation.CheckInformationActivity
import net.norvemex.mescomptes.demat.waitingcontract.cosignatories.ListPendingContractCosignatoriesActivity
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

@Suppress("TooManyFunctions")
class WaitingContractSummaryActivity : TunnelActivity(), WaitingContractSummaryView {

    /**
     * Callers must build the launch intent here, because contractId reads the id back from
     * EXTRA_ID.
     */
    companion object ContractSummaryLauncher {
        private const val EXTRA_ID = "extra_waiting_contract_id"

        fun newIntent(context: Context, id: String) = Intent(context, WaitingContractSummaryActivity::class.java)
            .putExtra(EXTRA_ID, id)
    }

    @Inject
    lateinit var controller: ContractSummaryActions

    @Inject
    lateinit var viewDecorator: ValueHolder<WaitingContractSummaryView>

    @Inject
    lateinit var fileProvider: FileUriProvider

    private lateinit var binding: WaitingContractSummaryBinding

    /**
     * Read lazily from the launching intent the first time it is used, which is the openContract
     * call in onCreate.
     */
    private val contractId: String by lazy { intent.requireStringExtra(EXTRA_ID) }

    /**
     * Starts true and is switched off only by showSignedStatus, after which the rebuilt menu has
     * no items.
     */
    private var menuEnabled = true
    /**
     * Set by registerResultLauncher during onCreate and used by showEconsentScreen.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller, viewDecorator and fileProvider are
        // set before any later step in onCreate reads them.
        DaggerWaitingContractSummaryComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = WaitingContractSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is put into the holder before openContract runs, so it is already registered
        // when the contract is opened.
        viewDecorator.setValue(this)
        setupToolbar(binding.toolbarInclude.toolbar)
        controller.openContract(contractId)
        trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne")
        binding.contentInclude.cosignmenCardView.setOnClickListener {
            startActivity(ListPendingContractCosignatoriesActivity.createIntent(this, contractId))
        }

        val modalitiesCardView = binding.contentInclude.modalitiesCardView
        // The modalities card is shown only when the controller reports the e-consent modality as
        // disabled.
        modalitiesCardView.setVisibleAnimated(controller.isEconsentModalityDisabled())
        registerResultLauncher()
    }

    private fun registerResultLauncher() {
        // registerForActivityResult has to be called before the activity is STARTED, which is why
        // it runs from onCreate. The callback finishes this screen for any result, including a
        // cancel.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            finish()
        }
    }

    @Suppress("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (menuEnabled) {
            menuInflater.inflate(R.menu.menu_waiting_contract_summary, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Empties the holder so that it keeps no reference to the destroyed activity.
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info action is handled here, by opening the onboarding screen; every other item
        // goes to the superclass.
        val handled = if (item.itemId == R.id.action_info) {
            startActivity(WaitingContractSummaryOnboardingActivity.newIntent(this))
            true
        } else super.onOptionsItemSelected(item)
        return handled
    }

    override fun setSignatureVisible(visible: Boolean) {
        // Each call sets a new click listener. A tap shows the full-screen loader and asks the
        // controller for this contract's synthesis, and showSynthesis hides that loader again.
        binding.contentInclude.synthesisCardView.setVisibleAnimated(visible)
        binding.contentInclude.synthesisTextView.setOnClickListener {
            binding.fullScreenLoader.setVisibleAnimated(true)
            controller.onContractSelected(contractId)
        }
    }

    override fun setSignatureRequired(required: Boolean) {
        binding.contentInclude.cosignmenCardView.setVisibleAnimated(required)
    }

    override fun showSynthesis(synthesis: FileReference) {
        binding.fullScreenLoader.setVisibleAnimated(false)
        val intent = Intent(Intent.ACTION_VIEW)
        // The URI comes from fileProvider. FLAG_GRANT_READ_URI_PERMISSION lets the viewing app
        // read the file without any storage access of its own.
        intent.setDataAndType(fileProvider.getFileUri(synthesis.file), synthesis.contentType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Only activities that match the default category count. With none, a long toast appears
        // instead of a startActivity call that would throw ActivityNotFoundException.
        val targets = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        if (targets.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.waiting_contract_summary_title),
                Toast.LENGTH_LONG
            ).show()
        } else startActivity(intent)
    }

    override fun clearContent() {
        // Only records a tracking event; nothing on screen is cleared.
        trackButton("Changer de format")
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // Closing a dialog through this path also ends the screen through finishWithResult.
        super.dismissDialog(dialog)
        finishWithResult()
    }

    override fun hideLoader() {
        // Replaces the progress bar with the scrollable content.
        binding.progressBar.visibility = View.GONE
        binding.contentScrollView.visibility = View.VISIBLE
    }

    override fun showDateTitle(date: String) {
        binding.contentInclude.dateTextView.text = date
    }

    override fun showExpirationWarning() {
        val paperCardView = binding.contentInclude.paperCardView
        paperCardView.setVisibleAnimated(true)
        // Tapping the warning opens the home screen on its contact drawer item.
        paperCardView.setOnClickListener {
            startActivity(this.loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
        }
    }

    override fun showDefaultScreen() {
        val signButton = binding.contentInclude.signButton
        signButton.setText(R.string.contract_to_sign_button)
        // In this default state, the sign button leads to the information check for the same
        // contract id.
        signButton.setOnClickListener {
            trackButton("Verifiez ma demande")
            startActivity(CheckInformationActivity.createIntent(this, contractId))
        }
        signButton.visibility = View.VISIBLE
    }

    override fun showEconsentScreen() {
        // Started through the result launcher, so this screen finishes once the sign process
        // returns.
        activityResultLauncher.launch(SignProcessActivity.createIntent(this, contractId))
    }

    override fun showSignatureButton() {
        val signButton = binding.contentInclude.signButton
        // The button carries the advisor label, but a tap here only shows a short toast and starts
        // no screen.
        signButton.visibility = View.VISIBLE
        // TODO Connect with interaction
        signButton.setOnClickListener {
            Toast.makeText(
                this,
                R.string.waiting_contract_summary_not_implemented,
                Toast.LENGTH_SHORT
            ).show()
        }
        signButton.setText(R.string.contract_contact_advisor_button)
    }

    override fun showSignedStatus() {
        // Clears the flag and invalidates the menu, so onCreateOptionsMenu runs again and inflates
        // nothing. After that, the sign button and the online-check text are hidden.
        menuEnabled = false
        invalidateOptionsMenu()
        val contentInclude = binding.contentInclude
        contentInclude.signButton.visibility = View.GONE
        contentInclude.checkOnlineTextView.visibility = View.GONE
    }
}
