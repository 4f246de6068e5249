/*
 * Shows the user's closed inquiries in a list. onCreate fills the injected controller through a
 * screen created by the scope manager, then builds the view. It then asks the controller on a
 * background coroutine to show the closed inquiries. The controller answers through the
 * InquiryView overrides, and each of them runs its UI work on the main thread through the same
 * coroutine switcher. A ViewFlipper switches between the list (child 0), the loader or empty state
 * (child 1) and the initial loading view (child 2).
 */
package net.norvemex.mescomptes.gedeo.closedHistory

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.ViewCompat

import fr.valtalia.gedeo.inquiry.InquiryDataSourceFactory
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryListController
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryView
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.GedeoClosedInquiriesHistoryBinding
import net.norvemex.mescomptes.gedeo.GedeoScreenFactory
import net.norvemex.mescomptes.gedeo.detailed.GedeoDetailedInquiryActivity
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.GedeoDetailedPersonalLoanActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Display Gedeo closed inquiries
 */
class GedeoClosedInquiriesHistoryActivity : GreenActivity(), InquiryView {


    /**
     * The adapter gets launchDetailScreen as its click callback, so a tapped card's id goes
     * straight to the controller.
     */
    private val adapter: InquiryAdapter = InquiryAdapter(this::launchDetailScreen)
    /**
     * Bound to this activity; runOnBackground keeps controller calls off the main thread, and
     * runOnMain brings view updates back onto it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * Set only by the inject call at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller : InquiryListController

    private lateinit var binding: GedeoClosedInquiriesHistoryBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so the controller is set before onCreate uses it below; the data
        // source factory receives this activity.
        AppComponentHolder.component.scopeManager
                .get(GedeoScreenFactory::class.java)
                .createClosedHistoryScreen(InquiryDataSourceFactory(this))
                .inject(this)


        super.onCreate(savedInstanceState)

        // Every InquiryView override reads binding, so these callbacks are only valid after this
        // assignment.
        binding = GedeoClosedInquiriesHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.closedInquiriesToolbar.toolbar)

        binding.closedInquiriesRecyclerView.adapter = adapter
        ViewCompat.setNestedScrollingEnabled(binding.closedInquiriesRecyclerView, false)

        // display loading
        binding.closedInquiriesViewFlipper.displayedChild = 2

        // show closed inquiries
        coroutineSwitcher.runOnBackground { controller.showClosedInquiries() }

        trackScreen("Mes demandes", "Mes demandes/historique")
    }

    /**
     * Receives the id of the clicked card and hands it to the controller on a background
     * coroutine.
     */
    private fun launchDetailScreen(inquiryId: String){
        coroutineSwitcher.runOnBackground{ controller.openInquiry(inquiryId) }
    }

    /**
     * Each override has an expression body, so it returns whatever runOnMain returns; the view
     * work itself runs on the main thread.
     */
    override fun showLoader() =
        coroutineSwitcher.runOnMain {
            super.showDialog()
            binding.closedInquiriesViewFlipper.displayedChild = 1
        }


    override fun showError(message: String?) =
        coroutineSwitcher.runOnMain {
            // message can be null and is passed on unchanged to the detail activity's intent.
            startActivity(GedeoDetailedInquiryActivity.createIntent(this@GedeoClosedInquiriesHistoryActivity, message))
        }

    override fun showEmptyState() =
        coroutineSwitcher.runOnMain { binding.closedInquiriesViewFlipper.displayedChild = 1 }

    override fun showInquiries(inquiries: List<InquiryViewModel>) =
        coroutineSwitcher.runOnMain {
            // The adapter's contents are replaced before the flipper shows the list, so the list
            // never appears with stale items.
            adapter.replaceInquiries(inquiries)
            binding.closedInquiriesViewFlipper.displayedChild = 0
        }

    override fun showMessage(reason: String) =
        coroutineSwitcher.runOnMain {
            startActivity(GedeoDetailedPersonalLoanActivity.createIntent(this@GedeoClosedInquiriesHistoryActivity, reason))
        }


    companion object {

        /**
         * @param context the context which launch the activity
         * @return Intent to launch the activity
         */
        fun createIntent(context: Context): Intent {
            // Explicit intent with no extras; the screen loads its data itself in onCreate.
            return Intent(context, GedeoClosedInquiriesHistoryActivity::class.java)
        }

    }

}
