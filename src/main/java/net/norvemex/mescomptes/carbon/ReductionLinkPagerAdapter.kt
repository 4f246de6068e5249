/*
 * Supplies a ViewPager with one card per CarouselDisplayModel, each showing a background image, a
 * title, text and a button that opens the model's URL. Cards are built on demand in
 * instantiateItem, added to the container and returned as their own page key, which
 * isViewFromObject and destroyItem rely on.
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
import net.norvemex.mescomptes.databinding.CarbonReductionCardTwoBinding

/**
 * Customized version of PagerAdapter.
 * Display carousel with only images, text and button with single link.
 */
class ReductionLinkPagerAdapter(
    private val models: List<CarouselDisplayModel>,
    private val analyticsWrapper: AnalyticsTracker2
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val viewBinding = CarbonReductionCardTwoBinding.inflate(layoutInflater, container, false)
        val actionModel = models[position]

        if (!actionModel.background.isNullOrEmpty()) {
            Picasso.get().load(actionModel.background).into(viewBinding.cardBackground)
        }

        // A non-empty URL shows the button and an empty one hides it; a null URL matches neither
        // branch, so the button keeps the visibility set in the layout.
        if (!actionModel.url.isNullOrEmpty()) {
            viewBinding.cardButton.visibility = View.VISIBLE
        } else if (actionModel.url?.isEmpty() == true){
            viewBinding.cardButton.visibility = View.GONE
        }

        viewBinding.cardButton.setOnClickListener {
            // The tracked label uses a 1-based index, so the card at position 0 sends link1.
            analyticsWrapper.trackButton("Financement - link${position +1}")
            container.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionModel.url)))
        }

        viewBinding.cardTitle.text = actionModel.title
        viewBinding.cardText.text = actionModel.text

        container.addView(viewBinding.root)
        return viewBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return models.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
