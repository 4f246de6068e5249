/*
 * Shows the complaint contact screen: introduction texts, tinted contact icons, a phone label that
 * depends on the customer segment, a list of agency contacts, and a hidden bottom sheet for
 * choosing between private and professional complaints. The activity implements PrestepView and is
 * injected with a PrestepController, which it starts on a background thread. Each show* override
 * is a PrestepView callback that posts its UI work through runOnMain. Button clicks either call
 * the controller or open another activity directly. Picking a market in the sheet passes it to the
 * controller, opens CjMecontentActivity and finishes this screen.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.presentation

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.lorveto.android.common.helpers.ThemeAttributes
import fr.lorveto.costumerjourneymecontent.infrastructure.CustomerMarket
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepController
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepView
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentComponent2
import net.norvemex.mescomptes.databinding.CjMecontentPresentationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class CjMecontentPresentationActivity : GreenActivity(), PrestepView {

    /**
     * Set by the inject call at the top of onCreate, so it is available before super.onCreate
     * runs.
     */
    @Inject
    internal lateinit var controller: PrestepController

    /**
     * All lateinit fields are assigned in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CjMecontentPresentationBinding
    private lateinit var threadManager: CoroutineSwitcher
    private lateinit var adapter: DetailsAdapter
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    companion object IntentLauncher {

        fun createIntent(context: Context) =
            Intent(context, CjMecontentPresentationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the controller exists before anything else in
        // the creation path. PrestepViewHolder wraps this activity for the presentation
        // subcomponent taken from the scope manager.
        AppComponentHolder
            .component
            .scopeManager
            .get(CjMecontentComponent2::class.java)
            .presentationSubcomponent(PrestepViewHolder(this))
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = CjMecontentPresentationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.root.findViewById(R.id.toolbar))
        supportActionBar?.title = getString(R.string.cjmecontent_toolbar_title)
        // Must be created before the runOnBackground call below and before any show* callback,
        // since every callback uses it.
        threadManager = LifecycleCoroutineContextSwitcher.createForActivity(this)
        binding.startComplaintButton.setOnClickListener { onComplaintAdvisorClick(it) }
        binding.startFormComplaintButton.setOnClickListener { onComplaintManagerClick(it) }
        binding.consultAppealsButton.setOnClickListener { onLegalNoticeClick(it) }
        binding.cjMecontentBottomSheetContainer.privateChoiceSelectableSurface.setOnClickListener { onCustomerPartClick(it) }
        binding.cjMecontentBottomSheetContainer.professionalChoiceSelectableSurface.setOnClickListener { onProPartClick(it) }

        // The lambda records a "Deplier detail agence" button event each time the adapter invokes
        // it.
        adapter = DetailsAdapter(binding.rootConstraintLayout) {
            trackButton("Deplier detail agence")
        }
        with(binding.mailContactAgencyList) {
            layoutManager = LinearLayoutManager(this@CjMecontentPresentationActivity)
            adapter = this@CjMecontentPresentationActivity.adapter
        }
        // The adapter and list are set up before the controller starts, so showAgencies
        // always has an adapter to fill. The controller runs off the main thread, which is why
        // every display callback below goes through runOnMain.
        threadManager.runOnBackground {
            controller.onStart()
        }
        // Gives every compound drawable of the three contact labels the theme's colorAccent; empty
        // drawable slots are null and skipped by let.
        listOf(
            binding.agencyContactTextView,
            binding.phoneContactTextView,
            binding.mailContactTextView
        ).forEach { view ->
            view.compoundDrawablesRelative.forEach { drawable ->
                drawable?.let {
                    // valueOf makes a single-colour list, so the tint is the same in every view
                    // state.
                    DrawableCompat.setTintList(
                        it,
                        ColorStateList.valueOf(ThemeAttributes.getAttributeData(this, R.attr.colorAccent))
                    )
                }
            }
        }
        showIntroductionTexts()

        // The sheet starts hidden and only appears when showComplaintHelp expands it.
        sheetBehavior = BottomSheetBehavior.from<View>(binding.cjMecontentBottomSheetContainer.root).also {
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Fades the overlay along with the bottom sheet; tapping the overlay hides the sheet.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only the expanded and hidden states are handled; any other state leaves the overlay
            // as it is.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.overlayView.apply {
                            alpha = 1f
                            isVisible = true
                            // The overlay's click listener is set again on every expansion.
                            setOnClickListener {
                                collapseSheet(this@CjMecontentPresentationActivity, it)
                            }
                        }
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.overlayView.apply {
                            alpha = 0f
                            isVisible = false
                        }
                    }
                }
            }

            // The overlay alpha follows the slide offset, so an offset of 0.5 gives a half-opaque
            // overlay. Visibility is only switched on here; hiding is left to the STATE_HIDDEN
            // branch.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.overlayView.alpha = slideOffset
                if (slideOffset != 0f) {
                    binding.overlayView.isVisible = true
                }
            }

            // Hides the sheet through the activity's stored behavior, with the same effect as
            // collapseBottomSheet.
            private fun collapseSheet(activity: CjMecontentPresentationActivity, v: View) {
                activity.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        })
        // Records the screen view once per onCreate.
        trackScreen("Contact", "Contact/reclamation/presentation")
    }

    private fun showIntroductionTexts() {
        binding.complaintManagerIntroductionTextView.setText(R.string.cjmecontent_complaint_manager_introduction)
        binding.introductionTextView.setText(R.string.cjmecontent_presentation_introduction)
    }

    /**
     * Shows GreenActivity's dialog on the main thread.
     */
    override fun showEmpty() {
        threadManager.runOnMain {
            super.showDialog()
        }
    }

    /**
     * Fills the phone label with the regular number. showProSegment writes the same view, so
     * whichever runs last decides the text.
     */
    override fun showDefaultSegment() {
        threadManager.runOnMain {
            binding.phoneContactTextView.text =
                resources.getString(
                    R.string.cjmecontent_phone_contact_label,
                    resources.getString(R.string.cjmecontent_regular_phone_contact)
                )
        }
    }

    /**
     * Same label as showDefaultSegment, filled with the professional number instead.
     */
    override fun showProSegment() {
        threadManager.runOnMain {
            binding.phoneContactTextView.text =
                resources.getString(
                    R.string.cjmecontent_phone_contact_label,
                    resources.getString(R.string.cjmecontent_pro_phone_contact)
                )
        }
    }

    /**
     * Calls showNavigationChoice directly on the click's main thread, unlike controller.onStart,
     * which runs in the background.
     */
    private fun onComplaintAdvisorClick(v: View) {
        trackButton("Adresser une reclamation conseiller")
        controller.showNavigationChoice()
    }

    /**
     * Records the click, then calls controller.onRestart on the main thread.
     */
    private fun onComplaintManagerClick(v: View) {
        trackButton("Adresser une reclamation responsable reclamation")
        controller.onRestart()
    }

    /**
     * BottomSheetBehavior.from returns the behavior attached to the sheet's layout params, so
     * expanding it here fires the callback that shows the overlay.
     */
    override fun showComplaintHelp() {
        threadManager.runOnMain {
            trackScreen("Contact", "Contact/reclamation/presentation/popin choix problematique")
            BottomSheetBehavior.from(binding.cjMecontentBottomSheetContainer.root).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Finishing after the launch removes this screen from the back stack.
     */
    override fun showComplaintForm() {
        threadManager.runOnMain {
            startActivity(CjMecontentActivity.createIntent(this@CjMecontentPresentationActivity))
            finish()
        }
    }

    /**
     * Replaces the adapter's items; multiAgencies only toggles the extra explanatory text.
     */
    override fun showAgencies(agencyViewModelList: List<PrestepView.AgencyContactViewModel>, multiAgencies: Boolean) {
        threadManager.runOnMain {
            adapter.setItems(agencyViewModelList)
            binding.complaintManagerMultiAgenciesTextView.isVisible = multiAgencies
        }
    }

    /**
     * Opens the legal notice endpoint in a web view; this activity stays open beneath it.
     */
    private fun onLegalNoticeClick(v: View) {
        trackButton("Consulter ensemble des recours")
        startActivity(WebViewActivity.createIntent(this, ServiceEndpoint.CJMECONTENT_CLAIM_LEGAL_NOTICE))
    }

    /**
     * The market change is posted to the background while startActivity and finish run at once, so
     * this code does not order the controller call relative to the new screen.
     */
    private fun onCustomerPartClick(v: View) {
        collapseBottomSheet()
        threadManager.runOnBackground {
            controller.onMarketChanged(CustomerMarket.CUSTOMER_PART)
        }
        startActivity(CjMecontentActivity.createIntent(this))
        finish()
    }

    /**
     * Same flow as onCustomerPartClick, with the professional market.
     */
    private fun onProPartClick(v: View) {
        collapseBottomSheet()
        threadManager.runOnBackground {
            controller.onMarketChanged(CustomerMarket.CUSTOMER_PRO)
        }
        startActivity(CjMecontentActivity.createIntent(this))
        finish()
    }

    /**
     * Setting STATE_HIDDEN also triggers the callback that hides the overlay.
     */
    private fun collapseBottomSheet() {
        BottomSheetBehavior.from(binding.cjMecontentBottomSheetContainer.root).state = BottomSheetBehavior.STATE_HIDDEN
    }
}
