/*
 * Shows the accessibility help page and fills it from two injected presenters. onCreate builds the
 * component that injects both, then asks them on a background coroutine for display mode,
 * accessibility, contact and assistance data. They answer through this activity's view callbacks.
 * Every callback moves to the main thread through coroutineSwitcher before touching binding, and
 * most callbacks only attach click listeners rather than acting at once.
 */
package net.norvemex.mescomptes.accessibilityspace

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.acceo.helppage2.AccessibilityHelpPagePresenter
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityHelpPageView
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityPageDocumentDisplayModel
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilitySpaceHelpPageController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.acceo.AcceoHelpPageActivity
import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPagePresenter
import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPageView
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.databinding.AccessibilitySpaceHelpPageBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.helpandservices.WebViewHelpAndServicesActivity

/**
 * Implements both view interfaces because each presenter reports back to the activity through its
 * own contract.
 */
class AccessibilitySpaceHelpPageActivity : GreenLockedActivity(),
    AccessibilityHelpPageView, HelpPageView {

    @Inject
    lateinit var controller: AccessibilitySpaceHelpPageController

    @Inject
    lateinit var controllerAccessibilitySpace: HelpPagePresenter

    private lateinit var binding: AccessibilitySpaceHelpPageBinding
    /**
     * Bound to this activity's lifecycle; runOnBackground and runOnMain below depend on it to
     * change threads.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Created once with the activity and reused by every showDocuments call, so a tapped document
     * always goes to onPdfClicked.
     */
    private val documentAdapter = HelpPageAdapter(::onPdfClicked)

    private fun onPdfClicked(document: AccessibilityPageDocumentDisplayModel) {
        PdfUtils.downloadPdf(
            document.url,
            this,
            null,
            R.string.legal_notice_no_pdf_file)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the background block below reads the lateinit fields, or reading them
        // throws UninitializedPropertyAccessException; the presenter and wrapper both receive this
        // activity as their view.
        AccessibilitySpaceComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setHelpPageModule(AccessibilityHelpPagePresenter(this))
            .setAccessibilityModule(HelpPageScreenWrapper(this))
            .build()
            .attachTo(this)

        super.onCreate(savedInstanceState)
        // binding is set here, before the background requests start, because their main-thread
        // callbacks write to it.
        binding = AccessibilitySpaceHelpPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        // The four requests run one after another; each may call any number of the show or open
        // methods below.
        coroutineSwitcher.runOnBackground {
            controller.showDisplayModeInfo()
            controller.showAccessibilityInfo()
            controllerAccessibilitySpace.onContactInfoRequested()
            controllerAccessibilitySpace.onAssistanceRequested()
        }
    }

    public override fun onStart() {
        super.onStart()
        trackScreen(
            "Mentions legales",
            "Mentions legales/accessibilite")
    }

    /**
     * Only wires the contact button; pressing it asks for confirmation, then opens the dialer
     * prefilled, e.g. phoneNumber 0123 becomes tel:0123, without placing the call.
     */
    override fun showContactInfo(callDialogMessage: String, phoneNumber: String) {
        coroutineSwitcher.runOnMain {
            binding.accessibilitySpaceContact.contactUsAccessibilitySpaceButton.setOnClickListener {
                trackButton("Page accessibilite - contacter conseiller")

                AlertDialog.Builder(this@AccessibilitySpaceHelpPageActivity)
                    .setCancelable(true)
                    .setMessage(callDialogMessage)
                    .setPositiveButton(R.string.prehome_menu_call_advisor_popup_positive_button) { _, _ ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$phoneNumber")
                        startActivity(intent)
                    }
                    .setNegativeButton(R.string.prehome_menu_call_advisor_popup_negative_button, null)
                    .show()
            }
        }
    }

    /**
     * Without contact data, the button leads to the contact screen and finish() removes this page
     * from the back stack.
     */
    override fun showNoContactInfo() {
        coroutineSwitcher.runOnMain {
            binding.accessibilitySpaceContact.contactUsAccessibilitySpaceButton.setOnClickListener {
                trackButton("Page accessibilite - contacter conseiller")
                startActivity(ContactActivity.createIntent(this@AccessibilitySpaceHelpPageActivity))
                finish()
            }
        }
    }

    /**
     * Does not open the URL now; it binds it to the technical support text, which opens it in a
     * web view titled with the assistance string.
     */
    override fun openUrl(url: String) {
        coroutineSwitcher.runOnMain {
            binding.accessibilitySpaceContact.technicalSupportAccessibilitySpaceTextView.setOnClickListener {
                val title = getString(R.string.prehome_menu_assistance)
                startActivity(
                    WebViewHelpAndServicesActivity.createIntent(
                        this@AccessibilitySpaceHelpPageActivity,
                        url,
                        title
                    )
                )
            }
        }
    }

    /**
     * Visible card whose click tracks the tap and opens the Acceo help page.
     */
    override fun showEnabledPage() {
        coroutineSwitcher.runOnMain {
            binding.accessibilitySpaceAcceo.card.visibility = View.VISIBLE
            binding.accessibilitySpaceAcceo.card.setOnClickListener {
                trackButton("Page accessibilite - acceder au service acceo")
                startActivity(AcceoHelpPageActivity.newIntent(this@AccessibilitySpaceHelpPageActivity))
            }
        }
    }

    /**
     * GONE also removes the card from layout, so no space is left for it.
     */
    override fun showHiddenPage() {
        coroutineSwitcher.runOnMain {
            binding.accessibilitySpaceAcceo.card.visibility = View.GONE
        }
    }

    /**
     * Keeps the card visible, but a click only shows an unavailable-feature dialog and records no
     * tracking event.
     */
    override fun showFallbackPage() {
        coroutineSwitcher.runOnMain {
            binding.accessibilitySpaceAcceo.card.visibility = View.VISIBLE
            binding.accessibilitySpaceAcceo.card.setOnClickListener {
                AlertDialog.Builder(this@AccessibilitySpaceHelpPageActivity)
                    .setMessage(R.string.error_unavailable_feature)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    override fun showDocuments(documents: List<AccessibilityPageDocumentDisplayModel>) {
        coroutineSwitcher.runOnMain {
            // Reassigning the same adapter is harmless; submitList replaces the shown list with
            // documents.
            binding.accessibilityCommitment.recyclerView.adapter = documentAdapter
            documentAdapter.submitList(documents)
        }
    }

    companion object {
        /**
         * Carries no extras; the page loads all of its content itself in onCreate.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AccessibilitySpaceHelpPageActivity::class.java)
        }
    }
}
