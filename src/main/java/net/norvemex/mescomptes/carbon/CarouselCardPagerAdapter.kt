/*
 * Pages carbon engagement cards in a ViewPager, one inflated card per model. Each card may load a
 * background image and shows title and text. Its button logs an analytics event, then opens either
 * the card URL externally or, for compensation cards, an in-app web page. The pager adds a card's
 * root view to the container on creation and removes that same view on destroy. The root itself is
 * the page key.
 */
package net.norvemex.mescomptes.carbon

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarouselDisplayModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.databinding.CarbonEngagementCarouselCardBinding

class CarouselCardPagerAdapter(
    private val models: List<CarouselDisplayModel>,
    private val analyticsWrapper: AnalyticsTracker2,
    // A compensation card opens its project's page, whose subscribe button starts the contribution simulator
    private val compensation: Boolean = false
) : PagerAdapter() {
    override fun getCount(): Int {
        return models.size
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        // The key returned by instantiateItem is the root view itself, so identity comparison is
        // enough.
        return view == `object`
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val binding = CarbonEngagementCarouselCardBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val carouselDisplayModel = models[position]

        val backgroundUrl = carouselDisplayModel.background
        // Nothing is requested for a null or empty background, leaving the image view as inflated.
        if (backgroundUrl != null && !backgroundUrl.isEmpty()) {
            Picasso.get()
                .load(backgroundUrl)
                .into(binding.cardBackground)
        }

        val url = carouselDisplayModel.url
        // A null url leaves the button's visibility as the layout defines it. Only an empty url
        // hides it explicitly.
        if (url != null) {
            if (url.isEmpty()) {
                binding.cardButton.visibility = View.GONE
            } else {
                binding.cardButton.visibility = View.VISIBLE
            }
        }

        binding.cardButton.setOnClickListener { view: View? ->
            analyticsWrapper.trackButton("Engagement - link" + (position + 1))
            val context = container.context
            if (context != null) {
                context.startActivity(
                    if (compensation) CompensationCarouselCardWebActivity.createIntent(context, carouselDisplayModel.url.orEmpty(), carouselDisplayModel.name, carouselDisplayModel.id)
                    else Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(carouselDisplayModel.url)
                    )
                )
            }
        }

        binding.cardTitle.text = carouselDisplayModel.title
        binding.cardText.text = carouselDisplayModel.text
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // The object is the root view added in instantiateItem, so removing it undoes that add.
        container.removeView(`object` as View)
    }
}
