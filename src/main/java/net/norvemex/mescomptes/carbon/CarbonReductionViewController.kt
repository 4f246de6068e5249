/*
 * Builds each section's views from its display model and adds them to one of three LinearLayouts.
 * Three private helpers fill the views: setText for texts, loadPicto for images and setCarousel
 * for pagers, with the analytics tracker passed to the link and card adapters. showReduction,
 * showCompensation and showEngagement clear their container first. showCompensationTwo only
 * appends, so it has to run after showCompensation, or showCompensation's clearing removes the
 * second block.
 */
package net.norvemex.mescomptes.carbon

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonCompensationDisplayModel
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonCompensationTwoDisplayModel
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonEngagementDisplayModel
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonReductionDisplayModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.databinding.CarbonCompensationBinding
import net.norvemex.mescomptes.databinding.CarbonFootprintCompensationTwoBinding
import net.norvemex.mescomptes.databinding.CarbonFootprintReductionBinding
import net.norvemex.mescomptes.databinding.CarbonReductionPartTwoBinding
import net.norvemex.mescomptes.databinding.IncludeCarbonFootprintEngagementBinding

/**
 * Fills the carbon footprint screen's lower sections (how to reduce, compensation, engagement)
 * from the reduction display models: each show call replaces its section's content. Texts that
 * are null are hidden, carousels are shown only when they have items.
 */
class CarbonReductionViewController(
    private val reductionContainer: LinearLayout,
    private val compensationContainer: LinearLayout,
    private val engagementContainer: LinearLayout,
    private val analytics: AnalyticsTracker2
) {

    fun showReduction(model: CarbonReductionDisplayModel) {
        // Clearing first means calling this again replaces the two reduction parts rather than
        // stacking another copy under the old ones.
        reductionContainer.removeAllViews()
        val inflater = LayoutInflater.from(reductionContainer.context)

        // Inflating with attachToRoot false still applies the container's layout params, and the
        // root is then added by addView. Attaching here as well would give the child a parent
        // before addView runs.
        val partOne = CarbonFootprintReductionBinding.inflate(inflater, reductionContainer, false)
        loadPicto(partOne.reductionPicto, model.picto)
        setText(partOne.reductionTitle, model.title)
        setText(partOne.reductionSubtitle, model.subtitle)
        setText(partOne.reductionText, model.text)
        setText(partOne.reductionText1, model.text1)
        // A null carousel gives a null adapter, and setCarousel then hides both the pager and its
        // indicator.
        setCarousel(partOne.carouselViewPager, partOne.carouselCirclePageIndicator,
            model.carousel?.let { ReductionPagerAdapter(it) })
        reductionContainer.addView(partOne.root)

        val partTwo = CarbonReductionPartTwoBinding.inflate(inflater, reductionContainer, false)
        setText(partTwo.reductionSubtitle2, model.subtitle2)
        setText(partTwo.reductionSubtitle3, model.subtitle3)
        setText(partTwo.reductionText2, model.text2)
        // This pager uses a different adapter type from part one's, and that adapter receives the
        // analytics tracker.
        setCarousel(partTwo.carouselViewPager, partTwo.carouselIndicator,
            model.carousel2?.let { ReductionLinkPagerAdapter(it, analytics) })
        reductionContainer.addView(partTwo.root)
    }

    fun showCompensation(model: CarbonCompensationDisplayModel) {
        compensationContainer.removeAllViews()
        val binding = CarbonCompensationBinding.inflate(LayoutInflater.from(compensationContainer.context), compensationContainer, false)
        loadPicto(binding.picto, model.picto)
        loadPicto(binding.logo, model.logo)
        setText(binding.title, model.title)
        setText(binding.text, model.text)
        setText(binding.endingText, model.ending)
        setCarousel(binding.carouselViewPager, binding.indicator,
            model.carousel?.let { CarouselCardPagerAdapter(it, analytics, compensation = true) })
        compensationContainer.addView(binding.root)
    }

    /**
     * The second compensation block is optional: with a null model nothing is added, and the
     * first block (added by showCompensation) stays alone in the container.
     */
    fun showCompensationTwo(model: CarbonCompensationTwoDisplayModel?) {
        // Nothing is cleared here, so two calls without a showCompensation between them leave two
        // copies of this block.
        if (model == null) return
        val binding = CarbonFootprintCompensationTwoBinding.inflate(LayoutInflater.from(compensationContainer.context), compensationContainer, false)
        setText(binding.compensationTwoTitle, model.title)
        setText(binding.compensationTwoSubtitle, model.subtitle)
        setText(binding.compensationTwoText, model.text)
        setCarousel(binding.carouselViewPager, binding.carouselIndicator,
            model.carousel?.let { CarouselCardPagerAdapter(it, analytics, compensation = true) })
        compensationContainer.addView(binding.root)
    }

    fun showEngagement(model: CarbonEngagementDisplayModel) {
        engagementContainer.removeAllViews()
        val binding = IncludeCarbonFootprintEngagementBinding.inflate(LayoutInflater.from(engagementContainer.context), engagementContainer, false)
        loadPicto(binding.carbonEngagementPicto, model.picto)
        setText(binding.carbonEngagementTitle, model.title)
        setText(binding.carbonEngagementText, model.text)
        setCarousel(binding.carbonEngagementCarouselViewPager, binding.carbonEngagementIndicator,
            model.carousel?.let { CarouselCardPagerAdapter(it, analytics) })
        engagementContainer.addView(binding.root)
    }

    private fun setText(view: TextView, text: String?) {
        view.text = text
        // An empty string is treated like null: with "" the view gets an empty text and is hidden.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun loadPicto(view: ImageView, url: String?) {
        // Only the hide case sets visibility. Each show call inflates fresh views, so no earlier
        // GONE carries over, and a loaded image keeps the layout's own visibility.
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            Picasso.get().load(url).into(view)
        }
    }

    private fun setCarousel(pager: ViewPager, indicator: CirclePageIndicator, adapter: PagerAdapter?) {
        // A non-null adapter whose count is 0 is hidden just like a missing one, so an empty
        // carousel never shows a blank pager with an indicator.
        if (adapter == null || adapter.count == 0) {
            pager.visibility = View.GONE
            indicator.visibility = View.GONE
        } else {
            // The adapter is set before setViewPager because the indicator reads its pages from
            // the pager's adapter when it is bound.
            pager.adapter = adapter
            indicator.setViewPager(pager)
        }
    }
}
