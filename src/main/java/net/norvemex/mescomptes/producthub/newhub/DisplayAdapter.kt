/*
 * Feeds a RecyclerView with slideshow banners, where each entry of `items` is either a
 * `SlideShowItem.Basic` or a `SlideShowItem.Celebrus`. `getItemViewType` turns the item's kind
 * into 0 or 1, `onCreateViewHolder` picks the holder and binding from that number, and
 * `onBindViewHolder` casts the holder back by the item's kind. Banner clicks go to the
 * `RedirectListener` through `DisplayViewHolder`, and to the `SlideshowListener` through
 * `SlideshowViewHolder`.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.hubproduct.newhub.presenter.SlideShowItem
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowViewHolder
import net.norvemex.mescomptes.databinding.CelebrusSlideshowBannerBinding
import net.norvemex.mescomptes.databinding.ProductHubSlideshowBannerBinding

class DisplayAdapter(
        private val listener: RedirectListener,
        private val celebrusListener: SlideshowListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every row through `notifyDataSetChanged`, so there is no
     * per-item animation; an empty list shows no banners.
     */
    var items : List<SlideShowItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = items[i]
        // The casts hold only while the item kind and the view type stay paired: Basic gives 0,
        // which builds a `DisplayViewHolder`; anything else gives 1, which builds a
        // `SlideshowViewHolder`. Celebrus items also receive their position.
        when (item) {
            is SlideShowItem.Basic -> (holder as DisplayViewHolder).bind(item.displayModel)
            is SlideShowItem.Celebrus -> (holder as SlideshowViewHolder).bind(item.displayModel, i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 comes only from Basic items; every other value falls to the Celebrus banner.
        return if (viewType == 0) {
            DisplayViewHolder(ProductHubSlideshowBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        } else {
            SlideshowViewHolder(CelebrusSlideshowBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), celebrusListener)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Only `Basic` maps to 0, so any other `SlideShowItem` subtype is laid out as a Celebrus
        // banner.
        return if (item is SlideShowItem.Basic) {
            0
        } else {
            1
        }
    }

    companion object

}
