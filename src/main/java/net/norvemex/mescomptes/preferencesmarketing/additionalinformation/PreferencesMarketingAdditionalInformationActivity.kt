/*
 * Shows the additional information for one marketing purpose whose name arrives as an intent
 * extra, acting as the view for an injected facade. onCreate builds the component, injects the
 * controller, shows flipper child 1 and asks the controller in the background to load the purpose.
 * The view callbacks (content, unavailable, PDF) each move their UI work onto the main thread
 * through the shared coroutine switcher. The PDF link's click is routed back to the controller,
 * which decides what to open.
 */
package net.norvemex.mescomptes.preferencesmarketing.additionalinformation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.AdditionalInformationsScreen
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsFacade
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsView
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.PreferencesMarketingAdditionalInformationViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AdditionalInformationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PreferencesMarketingAdditionalInformationActivity : GreenActivity(), AdditionalInformationsView {
    @Inject
    internal lateinit var controller: AdditionalInformationsFacade

    private lateinit var binding: AdditionalInformationBinding
    /**
     * One switcher, tied to this activity's lifecycle, serves both the background load and every
     * main-thread view update.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Read lazily, on first use inside the background block, from the extra set by createIntent.
     */
    private val purposeName: String by lazy {
        intent.requireStringExtra(Companion.PREFERENCES_MARKETING_PURPOSE_NAME_EXTRA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the controller already exists before any
        // base-class setup.
        DaggerAdditionalInformationComponent.builder()
                .setMainComponent(AppComponentHolder.component)
                .setAdditionalInformationModule(AdditionalInformationsScreen(this))
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
        binding = AdditionalInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarInclude.toolbar)
        // Child 1 stays visible until showAdditionalInformation switches the flipper to child 0.
        binding.additionalInformationViewFlipper.displayedChild = 1

        // The purpose lookup runs off the main thread; results come back through the view methods
        // below.
        coroutineSwitcher.runOnBackground {
            controller.onPurposeSelected(purposeName)
        }
    }

    /**
     * Fills the toolbar title and HTML text from the view model, then reveals the content child.
     * Each call sets a new click listener, replacing the previous one.
     */
    override fun showAdditionalInformation(viewModel: PreferencesMarketingAdditionalInformationViewModel) {
        coroutineSwitcher.runOnMain {
            binding.apply {
                toolbarInclude.toolbar.title = viewModel.toolbarTitle
                additionalInformationTextView.setHtmlText(viewModel.additionalInformation)
                additionalInformationViewFlipper.displayedChild = 0

                additionalInformationMoreInfosTv.setOnClickListener {
                    controller.onPdfClicked()
                }
            }
        }
    }

    /**
     * Keeps the flipper unchanged and shows a dialog instead.
     */
    override fun showUnavailable() {
        coroutineSwitcher.runOnMain {
            showDialog()
        }
    }

    /**
     * Hands the Uri as a string to the PDF viewer helper, with a string resource for when no PDF
     * is available.
     */
    override fun openPdfFile(urlPdf: Uri?) {
        coroutineSwitcher.runOnMain {
            PdfUtils.openPdfInViewer(
                    urlPdf.toString(),
                    this@PreferencesMarketingAdditionalInformationActivity, R.string.legal_notice_no_pdf_file)
        }
    }


    companion object {
        /**
         * The key is private, so in this code only createIntent can write the extra that
         * purposeName reads.
         */
        private const val PREFERENCES_MARKETING_PURPOSE_NAME_EXTRA = "param#9291"

        fun createIntent(context: Context, purposeName: String): Intent {
            val intent = Intent(context, PreferencesMarketingAdditionalInformationActivity::class.java)
            intent.putExtra(PREFERENCES_MARKETING_PURPOSE_NAME_EXTRA, purposeName)
            return intent
        }
    }

}
