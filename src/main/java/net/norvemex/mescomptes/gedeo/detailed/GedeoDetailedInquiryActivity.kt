/*
 * Shows one inquiry's details. A loading state gives way to a list of fields once the controller
 * supplies them, and an optional description and a list of openable documents can appear
 * alongside. The activity implements DetailedInquiryView, so the controller pushes data in through
 * those methods. Each view method moves to the main thread before touching views, while calls into
 * the controller run in the background. The view methods rely on the binding that onCreate sets
 * up.
 */
package net.norvemex.mescomptes.gedeo.detailed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import fr.valtalia.gedeo.detailed.InquiryModule
import fr.valtalia.gedeo.detailed.infrastructure.AdditionalFieldListAdapter
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryController
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryView
import fr.valtalia.gedeo.detailed.infrastructure.DocumentListAdapter
import fr.valtalia.gedeo.detailed.infrastructure.InquiryViewModel.InquiryDocumentViewModel
import fr.valtalia.gedeo.detailed.infrastructure.InquiryViewModel.InquiryFieldViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.ui.view.ListDividerDecoration
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.GedeoDetailedInquiryBinding
import net.norvemex.mescomptes.gedeo.GedeoScreenFactory
import net.norvemex.mescomptes.main.AppComponentHolder

class GedeoDetailedInquiryActivity : GreenActivity(), DetailedInquiryView {

    /**
     * Used to run view updates on the main thread and controller calls on a background coroutine.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: GedeoDetailedInquiryBinding

    /**
     * Set through its setter by injection; as a lateinit property, reading it before it is set
     * throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var controller: DetailedInquiryController


    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen is attached first, before super.onCreate and before any controller call
        // below, so whatever attaching sets on this activity is ready by then.
        val component = AppComponentHolder.getComponent()
        component.scopeManager
                .get(GedeoScreenFactory::class.java)
                .createDetailedInquiryScreen(InquiryModule(this))
                .onActivityAttached(this)

        super.onCreate(savedInstanceState)

        binding = GedeoDetailedInquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.detailedInquiryToolbar.toolbar)

        // With a null reason (see createIntent), the default title stays in place.
        intent.getStringExtra(EXTRA_REASON)?.let {
            title = it
        }
        // With nested scrolling off, these lists dispatch no nested scroll events and scroll along
        // with their enclosing layout.
        ViewCompat.setNestedScrollingEnabled(binding.inquiryDetailsList, false)
        ViewCompat.setNestedScrollingEnabled(binding.inquiryDocumentList, false)
        // Starts on the loading child; showCreationFields, showDeadlineFields and dismiss switch
        // it to the detail child.
        binding.detailsViewFlipper.displayedChild = VIEW_FLIPPER_LOADING

        val divider = ContextCompat.getDrawable(this, R.drawable.divider_gedeo_inquiry_detailed)
        // getDrawable may return null, and then the list is shown with no divider.
        if (divider != null) {
            binding.inquiryDetailsList.addItemDecoration(
                ListDividerDecoration(this, dividerDrawable = divider, showFooterDivider = false)
            )
        }

        coroutineSwitcher.runOnBackground { controller.onClose() }
    }

    override fun openDocument(document: FileReference) {
        // Launching the file needs the main thread, since the controller may call this from a
        // background coroutine.
        coroutineSwitcher.runOnMain {
            FileIntentLauncher(this@GedeoDetailedInquiryActivity)
                .openFile(document, resources.getString(R.string.gedeo_documents_no_pdf_file))
        }
    }

    override fun showCreationFields(viewModels: List<InquiryFieldViewModel>) {
        coroutineSwitcher.runOnMain {
                // Unlike showDeadlineFields, the tracked path ends with the current title, which
                // comes from EXTRA_REASON when one was given.
                trackScreen("Mes demandes", "Mes demandes/detail demande en cours/${title}")
                binding.inquiryDetailsList.adapter = AdditionalFieldListAdapter(viewModels)
                binding.detailsViewFlipper.displayedChild = VIEW_FLIPPER_DETAIL
        }
    }

    override fun dismiss() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
            binding.detailsViewFlipper.displayedChild = VIEW_FLIPPER_DETAIL
        }
    }

    override fun showDocumentList(viewModels: List<InquiryDocumentViewModel>) {
        coroutineSwitcher.runOnMain {
            // The adapter reports the clicked item's index, which is passed to the controller on a
            // background coroutine; that path can lead back to openDocument.
            binding.inquiryDocumentList.adapter = DocumentListAdapter(viewModels) { index ->
                coroutineSwitcher.runOnBackground { controller.onDocumentClicked(index) }
            }
            // The document group is made visible only here, once a document list has been given.
            binding.inquiryDocumentsGroup.visibility = View.VISIBLE
        }
    }

    override fun showDeadlineFields(viewModels: List<InquiryFieldViewModel>) {
        coroutineSwitcher.runOnMain {
            trackScreen("Mes demandes", "Mes demandes/detail demande en cours")
            binding.inquiryDetailsList.adapter = AdditionalFieldListAdapter(viewModels)
            binding.detailsViewFlipper.displayedChild = VIEW_FLIPPER_DETAIL
        }
    }

    override fun showDescription(description: String) {
        coroutineSwitcher.runOnMain {
            // The description block is shown only once a description is passed in.
            binding.detailDescription.visibility = View.VISIBLE
            binding.detailDescriptionText.text = description
        }
    }

    companion object {
        private const val EXTRA_REASON = "EXTRA_REASON"
        /**
         * Child indices of detailsViewFlipper; they must match the order of its children in the
         * layout.
         */
        private const val VIEW_FLIPPER_DETAIL = 0
        private const val VIEW_FLIPPER_LOADING = 1
        /**
         * reason may be null; putExtra then stores null, and onCreate keeps the default title.
         */
        fun createIntent(context: Context, reason: String?): Intent {
            val intent = Intent(context, GedeoDetailedInquiryActivity::class.java)
            intent.putExtra(EXTRA_REASON, reason)
            return intent
        }
    }
}
