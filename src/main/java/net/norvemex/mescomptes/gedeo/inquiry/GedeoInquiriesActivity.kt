/*
 * Shows the user's open inquiries and serves as the view that the injected InquiryListController
 * calls back into. onCreate injects dependencies, builds the layout, wires the buttons and the
 * list, then asks the controller on a background coroutine for the open inquiries. The controller
 * answers through the InquiryNavigableView callbacks. Each callback switches to the main thread
 * through the shared coroutineSwitcher before it touches views or starts an activity. Tapping a
 * row sends its id back to the controller, which then picks the screen to open.
 */
package net.norvemex.mescomptes.gedeo.inquiry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import fr.valtalia.gedeo.inquiry.InquiryDataSourceFactory
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryListController
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryNavigableView
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.GedeoInquiryWallBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.gedeo.GedeoScreenFactory
import net.norvemex.mescomptes.gedeo.closedHistory.GedeoClosedInquiriesHistoryActivity
import net.norvemex.mescomptes.gedeo.detailed.GedeoDetailedInquiryActivity
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.GedeoDetailedPersonalLoanActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Activity for the inquiry list.
 */
class GedeoInquiriesActivity : GreenActivity(), InquiryNavigableView {

    private lateinit var binding: GedeoInquiryWallBinding

    @Inject
    lateinit var controller: InquiryListController

    /**
     * The bound reference to launchDetailScreen is the adapter's row-click callback; only the
     * reference is stored here, so it does not need binding yet.
     */
    private val adapter = InquiriesAdapter(this::launchDetailScreen)

    /**
     * Every controller call and every view callback below goes through this one switcher, which is
     * tied to this activity's lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, GedeoInquiriesActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is already assigned when the base
        // class sets up. The data source factory is given this activity as its context.
        AppComponentHolder.component.scopeManager
            .get(GedeoScreenFactory::class.java)
            .createInquiryScreen(InquiryDataSourceFactory(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = GedeoInquiryWallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.inquiryToolbar.toolbar
        setupToolbar(toolbar)

        setupContactButton()
        setupClosedHistoryButton()

        binding.inquiryRecyclerView.adapter = adapter
        ViewCompat.setNestedScrollingEnabled(binding.inquiryRecyclerView, false)
        // The flipper starts on child 2; showInquiries switches it to 0 and showEmptyState or
        // showLoader switch it to 1, so child 2 stays shown until the controller answers.
        binding.closedInquiriesViewFlipper.displayedChild = 2

        // Nothing is drawn from the result here; the controller later replies through
        // showInquiries, showEmptyState, showLoader or showLinkUnavailable.
        coroutineSwitcher.runOnBackground { controller.showOpenInquiries() }

        trackScreen("Mes demandes", "Mes demandes/accueil")

    }

    /**
     * Shows a themed alert with one OK button that only dismisses it.
     */
    override fun showLinkUnavailable() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@GedeoInquiriesActivity, getDialogTheme())
                .setMessage(R.string.error_unavailable_feature)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()

        }
    }

    private fun setupClosedHistoryButton() {
        binding.closedInquiryImageView.setOnClickListener {
            startActivity(GedeoClosedInquiriesHistoryActivity.createIntent(this))
        }
    }

    private fun setupContactButton() {
        binding.footer.contactTextView.setOnClickListener {
            startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
        }
    }

    /**
     * The id is not used to start a screen directly; the controller chooses between showError,
     * showMessage and openAppLink.
     */
    private fun launchDetailScreen(inquiryId: String) {
        coroutineSwitcher.runOnBackground { controller.openInquiry(inquiryId) }
    }

    /**
     * The inquiry id may be null and is passed on unchanged to the detail screen.
     */
    override fun showError(inquiryId: String?) {
        coroutineSwitcher.runOnMain {
            startActivity(
                GedeoDetailedInquiryActivity.createIntent(
                    this@GedeoInquiriesActivity,
                    inquiryId
                )
            )
        }
    }

    override fun openAppLink(appLink: String) {
        coroutineSwitcher.runOnMain {
            startActivity(RouterActivity.newIntentWithUrl(this@GedeoInquiriesActivity, appLink))
        }
    }

    override fun showEmptyState() {
        coroutineSwitcher.runOnMain { binding.closedInquiriesViewFlipper.displayedChild = 1 }
    }

    /**
     * The list is submitted before the flipper switches to child 0, so the list is filled when it
     * appears.
     */
    override fun showInquiries(inquiries: List<InquiryViewModel>) {
        coroutineSwitcher.runOnMain {
            adapter.submitInquiries(inquiries)
            binding.closedInquiriesViewFlipper.displayedChild = 0
        }
    }

    /**
     * The reason string is passed as is to the personal-loan detail screen.
     */
    override fun showMessage(reason: String) {
        coroutineSwitcher.runOnMain {
            startActivity(
                GedeoDetailedPersonalLoanActivity.createIntent(
                    this@GedeoInquiriesActivity,
                    reason
                )
            )
        }
    }

    /**
     * Besides the base-class dialog, this shows the same flipper child as showEmptyState.
     */
    override fun showLoader() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
            binding.closedInquiriesViewFlipper.displayedChild = 1
        }
    }


}
