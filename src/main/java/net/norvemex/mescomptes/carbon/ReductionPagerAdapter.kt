/*
 * Supplies a ViewPager with image-and-text cards, one per CarouselDisplayModel, without any button
 * or link. Each page view is inflated, added to the container and returned as its own key, so
 * isViewFromObject matches by equality and destroyItem removes that same view.
 */
package net.norvemex.mescomptes.carbon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarouselDisplayModel
import net.norvemex.mescomptes.databinding.CarbonReductionCarouselCardBinding

/**
 * Customized version of PagerAdapter.
 * Display carousel with only images and text.
 */
class ReductionPagerAdapter(private val models: List<CarouselDisplayModel>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val viewBinding = CarbonReductionCarouselCardBinding.inflate(layoutInflater, container, false)
        val actionModel = models[position]

        // Picasso loads each image asynchronously only when its string is non-empty; otherwise the
        // image view keeps whatever the layout defines.
        if (!actionModel.background.isNullOrEmpty()){
            Picasso.get().load(actionModel.background).into(viewBinding.cardBackground)
        }
        if (!actionModel.categoryPicto.isNullOrEmpty()){
            Picasso.get().load(actionModel.categoryPicto).into(viewBinding.cardPicto)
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
