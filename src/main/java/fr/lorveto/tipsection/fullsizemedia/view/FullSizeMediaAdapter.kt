/*
 * Supplies a ViewPager with one page per media item and loads each item's full-size image into
 * that page. The inflated root view is returned as the page's key object, so destroyItem can
 * remove that same view from the container and isViewFromObject only has to compare the two for
 * equality.
 */
package fr.lorveto.tipsection.fullsizemedia.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import fr.lorveto.shared.android.ui.view.loadImage
import fr.lorveto.tipsection.databinding.TipImageBinding
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView.FullSizeMediaItemViewModel

class FullSizeMediaAdapter(val context: Context, val mediaList: List<FullSizeMediaItemViewModel>) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): ImageView {

        // Inflated without a parent, so the view is attached to the container explicitly on the
        // next lines.
        val binding = TipImageBinding.inflate(LayoutInflater.from(this.context))
        // The position stays within 0 until getCount(), so the lookup in mediaList is in range.
        binding.imageView.loadImage(mediaList.get(position).fullSize)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (view == `object`)
    }
}
