/*
 * Builds one expandable view per detail section and appends it to the container. Each section
 * fills its title and truncated text, then builds all of its detail views into an inner layout
 * that starts hidden. The kind of each detail picks its view: a plain text, a titled list, a
 * slider, an advice or a mention. A slider is a ViewPager fed by the inner SlidesAdapter, which
 * loads each picture with Picasso, and a page indicator is bound to that pager.
 */
package net.norvemex.mescomptes.producthub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.DetailViewModel
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailViewModel
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.SliderElementViewModel
import net.norvemex.mescomptes.databinding.CellProductInformationAdviceBinding
import net.norvemex.mescomptes.databinding.CellProductInformationContentLayoutBinding
import net.norvemex.mescomptes.databinding.CellProductInformationListBinding
import net.norvemex.mescomptes.databinding.CellProductInformationMentionsBinding
import net.norvemex.mescomptes.databinding.MobileoSliderItem
import net.norvemex.mescomptes.databinding.ProductInformationSliderBinding

/**
 * Renders the product detail sections into [container] (declared nowhere: written from
 * ProductInformationDetailActivity's calls). Each section shows its title and truncated text; a tap
 * on the section opens or closes its details (texts, lists, sliders, advice and mentions). The
 * fragment manager is the caller's; the slides are plain views, so it is not needed to page them.
 */
class ProductInformationSectionRenderer(
    private val context: Context,
    private val container: ViewGroup,
    @Suppress("unused") private val fragmentManager: FragmentManager
) {
    /**
     * One inflater, built from the renderer's context, serves the sections, their details and the
     * slide pages.
     */
    private val inflater = LayoutInflater.from(context)

    /** Sections are appended after the ones already shown. */
    fun addSections(sections: List<ProductInformationDetailViewModel>) {
        // Each section is built in full, details included, before it is added, so an empty list
        // leaves the container unchanged.
        sections.forEach { container.addView(createSection(it)) }
    }

    private fun createSection(section: ProductInformationDetailViewModel): View {
        // Inflating with attachToRoot false gives the root the container's layout params without
        // adding it; addSections does the adding.
        val binding = CellProductInformationContentLayoutBinding.inflate(inflater, container, false)
        binding.titleTextView.text = section.title
        binding.textTruncatedTextView.text = section.truncatedText
        // Details are built once, in list order, so opening a section again only changes
        // visibility and never rebuilds them.
        section.details.forEach { binding.itemContentLayout.addView(createDetail(it, binding.itemContentLayout)) }
        // Details start closed; the truncated text is shown instead of them.
        binding.itemContentLayout.visibility = View.GONE
        binding.root.setOnClickListener {
            // The tap's direction comes from the current visibility. On the first tap the details
            // are GONE, so opening is true: details VISIBLE, truncated text GONE, arrow at 180. On
            // the second tap all three go back, with the arrow at 0.
            val opening = binding.itemContentLayout.visibility != View.VISIBLE
            binding.itemContentLayout.visibility = if (opening) View.VISIBLE else View.GONE
            binding.textTruncatedTextView.visibility = if (opening) View.GONE else View.VISIBLE
            binding.dropDownImageView.rotation = if (opening) 180f else 0f
        }
        return binding.root
    }

    /**
     * The parent is used only for layout params in the inflations, and nothing is attached here.
     * Texts and list entries are unstyled TextViews.
     */
    private fun createDetail(detail: DetailViewModel, parent: ViewGroup): View = when (detail) {
        is DetailViewModel.TextViewModel -> TextView(context).apply { text = detail.text }
        is DetailViewModel.ListViewModel -> CellProductInformationListBinding.inflate(inflater, parent, false).also { list ->
            list.title.text = detail.title
            // Each entry gets its own TextView, in list order; an empty list leaves only the
            // title.
            detail.list.forEach { item -> list.contentLayout.addView(TextView(context).apply { text = item }) }
        }.root
        is DetailViewModel.SliderViewModel -> ProductInformationSliderBinding.inflate(inflater, parent, false).also { slider ->
            slider.sliderViewPager.adapter = SlidesAdapter(detail.sliderElements)
            // The adapter is set first, so the indicator is bound to a pager that already has its
            // pages.
            slider.circlePageIndicatorView.setViewPager(slider.sliderViewPager)
        }.root
        is DetailViewModel.AdviceViewModel -> CellProductInformationAdviceBinding.inflate(inflater, parent, false).also { advice ->
            advice.adviceTitleTextView.text = detail.title
            // The advice and mention branches fill the same pair of fields, a title and a text,
            // into their own layouts.
            advice.adviceTextTextView.text = detail.text
        }.root
        is DetailViewModel.MentionViewModel -> CellProductInformationMentionsBinding.inflate(inflater, parent, false).also { mention ->
            mention.mentionTitleTextView.text = detail.title
            mention.mentionTextTextView.text = detail.text
        }.root
    }

    /** One page per slide, in list order: the picture and its text. */
    private inner class SlidesAdapter(private val slides: List<SliderElementViewModel>) : PagerAdapter() {
        /**
         * The page count is the slide count; an empty list gives a pager with no pages.
         */
        override fun getCount() = slides.size

        /**
         * instantiateItem returns the page root itself as the key, so an identity check matches a
         * page to its key.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(pager: ViewGroup, position: Int): Any {
            // The page is inflated unattached because instantiateItem itself must add it to the
            // pager, which it does below.
            val page = MobileoSliderItem.inflate(inflater, pager, false)
            page.description.text = slides[position].text
            // The text shows at once, while Picasso loads the picture into its view
            // asynchronously.
            Picasso.get().load(slides[position].pictureUrl).into(page.picture)
            pager.addView(page.root)
            return page.root
        }

        override fun destroyItem(pager: ViewGroup, position: Int, item: Any) {
            // The item is the root returned by instantiateItem, so the cast holds and this undoes
            // its addView.
            pager.removeView(item as View)
        }
    }
}
