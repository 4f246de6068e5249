/*
 * Step 2 of the mobileo subscription: the page that shows the offer's conditions and its two
 * documents. In onAttach, a component built with a ConditionsModule wrapping this screen injects
 * the controller, which reports back through the ConditionsView methods. onViewCreated shows the
 * loader, wires the buttons and asks the controller for the conditions. Calls into the controller
 * run through coroutineSwitcher on a background context. The controller's callbacks
 * (showConditions, showError, openFile, saveFile, close) switch back to the main context before
 * they touch the binding or start screens. The host hands in a MobileoListener, and the continue
 * button goes through it to the offer step.
 */
package net.norvemex.mescomptes.mobileo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.mobileo.conditions.ConditionsModule
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsActions
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsView
import fr.lorveto.mobileo.conditions.infrastructure.MobileoConditionsViewModel
import fr.lorveto.mobileo.conditions.infrastructure.SliderElementViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileUriProvider
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.MobileoSliderItem
import net.norvemex.mescomptes.databinding.MobileoStep2Binding
import net.norvemex.mescomptes.main.AppComponentHolder
import fr.lorveto.shared.android.providers.FileReference as SharedFileReference

/**
 * Step 2 of the mobileo subscription: the offer's conditions (header, optional list, slides) and
 * its two documents; continuing goes to the offer step. Declared nowhere: written from
 * ConditionsComponentFactory/ConditionsMembersInjector, ConditionsView/ConditionsActions and its
 * binding.
 */
class MobileoStep2ConditionsFragment : PasswordVerifyingActivity(), ConditionsView, MobileoStepFragment {

    /**
     * Set only by the inject call in onAttach; touching it earlier throws, since it is lateinit.
     */
    lateinit var controller: ConditionsActions

    /**
     * Assigned in onCreateView, so the controller's callbacks that update views depend on the view
     * having been created.
     */
    private lateinit var binding: MobileoStep2Binding

    /**
     * Stays null until the host calls setListener; until then a tap on continue does nothing,
     * because of the safe call.
     */
    private var listener: MobileoListener? = null

    /**
     * Bound to this screen's lifecycle: runOnBackground carries the controller calls, and
     * runOnMain carries every view update made from the controller's callbacks.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onAttach(context: Context) {
        // ConditionsModule(this) makes this screen the ConditionsView the controller reports to,
        // so injection wires both directions at once.
        ConditionsComponentFactory.builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .setConditionsModule(ConditionsModule(this))
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MobileoStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child 1 (the loader) stays until the conditions arrive.
        binding.contentFlipper.displayedChild = LOADING_CHILD
        binding.continueButton.setOnClickListener { listener?.showOffer() }
        // The advice document opens; the information document is handed over to be kept.
        binding.pdfAdviceLayout.setOnClickListener { coroutineSwitcher.runOnBackground { controller.onCancel() } }
        binding.pdfInformationLayout.setOnClickListener { coroutineSwitcher.runOnBackground { controller.onConfirm() } }
        binding.scrollButton.setOnClickListener { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        // Starts the load; its result comes back through showConditions on success or showError on
        // failure.
        coroutineSwitcher.runOnBackground {
            controller.onRetry()
        }
        trackScreen("Offres et simulateurs", "Offres et simulateurs/mobileo/conditions")
    }

    override fun setListener(listener: MobileoListener) {
        this.listener = listener
    }

    override fun showConditions(conditions: MobileoConditionsViewModel) {
        coroutineSwitcher.runOnMain {
            binding.headerTitleText.text = conditions.headerViewModel.title
            binding.headerDescriptionText.text = conditions.headerViewModel.description
            // The list block is optional: without it the list text stays hidden.
            val list = conditions.listViewModel
            binding.listText.visibility = if (list == null) View.GONE else View.VISIBLE
            if (list != null) {
                // The title is placed before the elements, one per line; for example, title "A"
                // with elements ["b", "c"] gives "A\nb\nc".
                binding.listText.text = (listOf(list.title) + list.elements).joinToString("\n")
            }
            // A new adapter is set on each call, and the indicator is bound only after it so that
            // it counts the new pages.
            binding.sliderViewPager.adapter = SlidesAdapter(conditions.sliderViewModel.elements)
            binding.circlePageIndicator.setViewPager(binding.sliderViewPager)
            // Swapping to the content child is what removes the loader set in onViewCreated.
            binding.contentFlipper.displayedChild = CONTENT_CHILD
        }
    }

    override fun openFile(fileReference: FileReference) {
        coroutineSwitcher.runOnMain {
            FileIntentLauncher(requireContext()).openFile(
                SharedFileReference(fileReference.contentType, fileReference.file),
                getString(R.string.edit_rib_no_pdf_reader)
            )
        }
    }

    /**
     * The information document is offered to the apps that can receive it (to keep or send it).
     */
    override fun saveFile(fileReference: FileReference) {
        coroutineSwitcher.runOnMain {
            // The stream is shared as a content URI with a read grant, so the receiving app can
            // open the file.
            val intent = Intent(Intent.ACTION_SEND)
                .setType(fileReference.contentType)
                .putExtra(Intent.EXTRA_STREAM, FileUriProvider(requireContext()).getUriForFile2(fileReference.file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // With a null title, the system chooser shows its default heading.
            startActivity(Intent.createChooser(intent, null))
        }
    }

    /**
     * No document came back.
     */
    override fun close() {
        coroutineSwitcher.runOnMain {
            showGenericErrorDialog()
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            // The loader is swapped out before the dialog appears, so it is not left spinning
            // behind the error.
            binding.contentFlipper.displayedChild = CONTENT_CHILD
            showGenericErrorDialog()
        }
    }

    /** One page per slide, in list order: the picture and its text. */
    private class SlidesAdapter(private val slides: List<SliderElementViewModel>) : PagerAdapter() {
        override fun getCount() = slides.size

        /**
         * instantiateItem returns the page's root view as the key, so identity with the view is
         * enough.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(pager: ViewGroup, position: Int): Any {
            val page = MobileoSliderItem.inflate(LayoutInflater.from(pager.context), pager, false)
            page.description.text = slides[position].text
            // Picasso loads the picture asynchronously, so the page shows its text before the
            // image arrives.
            Picasso.get().load(slides[position].pictureUrl).into(page.picture)
            pager.addView(page.root)
            return page.root
        }

        override fun destroyItem(pager: ViewGroup, position: Int, item: Any) {
            // The item is the root view returned by instantiateItem.
            pager.removeView(item as View)
        }
    }

    companion object {
        /**
         * Indexes of contentFlipper's children: 0 is the content and 1 is the loader.
         */
        private const val CONTENT_CHILD = 0
        private const val LOADING_CHILD = 1

        @JvmStatic
        fun create() = MobileoStep2ConditionsFragment()
    }
}
